/*
 * Checks that MainHandler.mainDispatcher posts work to the main Looper instead of running it in
 * place. Nothing runs until Robolectric's main looper is idled, and the runnable then sees the
 * main Looper as its own.
 */
package ui.handler

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class MainHandlerTest {

    @Test
    fun dispatchedRunnableRunsOnMainLooper() {
        val ranOn = mutableListOf<Looper?>()
        MainHandler.mainDispatcher!!.dispatch(EmptyCoroutineContext, Runnable { ranOn.add(Looper.myLooper()) })
        assertEquals(emptyList<Looper?>(), ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper()), ranOn)
    }
}
