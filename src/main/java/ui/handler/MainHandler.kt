/*
 * Creates Android Handlers, optionally asynchronous, and builds a coroutine dispatcher on the main
 * looper from one of them. For async handlers it calls Handler.createAsync by reflection on API 28
 * and above. On older versions it looks up the hidden constructor that takes an async flag, and
 * falls back to a plain Handler when that constructor is absent.
 */
package ui.handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

@SuppressLint("PrivateApi")
object MainHandler {
    @SuppressLint("ObsoleteSdkInt")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }

        // Reflection failures on this path are not caught here; for mainDispatcher, runCatching
        // turns them into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val asyncMethod =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return asyncMethod.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // The null callback and the true flag make messages sent through this handler
        // asynchronous.
        return constructor.newInstance(looper, null, true)
    }

    // Null when the main looper handler could not be created
    @JvmField
    val mainDispatcher: HandlerDispatcher? = runCatching<HandlerDispatcher> {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
}
