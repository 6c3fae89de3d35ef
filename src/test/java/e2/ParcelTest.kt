/*
 * Round-trips Parcelable classes through an Android Parcel under Robolectric and compares what
 * comes back. readBack writes a value, rewinds, and rebuilds the value with the class's CREATOR.
 * field reads a private field by reflection, which is how the a0_2 values are checked. The a0_2
 * case carries the application context as a binder from ObjectWrapper.
 */
package e2

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.dynamic.ObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    private fun <T> readBack(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without this rewind the CREATOR
        // would read from past it.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    private fun field(value: Any, name: String): Any? =
        value.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(value)

    @Test
    fun featureReadsBackEqualWithEitherVersion() {
        assertEquals(Feature("maps", 3, 12L), readBack(Feature("maps", 3, 12L), Feature.CREATOR))
        // Only the int version: the long one read back is that version.
        val intOnly = readBack(Feature("maps", 4, -1L), Feature.CREATOR)
        assertEquals(Feature("maps", 4, -1L), intOnly)
        assertEquals(4L, intOnly.version)
    }

    @Test
    fun d0_2ReadsBackSameValues() {
        val back = readBack(d0_2(true, "name", 2), d0_2.CREATOR)
        assertEquals(listOf(true, "name", 3), listOf(back.j(), back.h(), back.k()))
    }

    @Test
    fun a0_2ReadsBackWithSameContext() {
        val context = RuntimeEnvironment.getApplication()
        val binder = ObjectWrapper.wrap(context) as IBinder
        val back = readBack(a0_2("pkg", true, false, binder, true), a0_2.CREATOR)
        assertEquals(listOf("pkg", true, false, true), listOf("n", "o", "p", "r").map { field(back, it) })
        // assertSame demands the very context object that was wrapped, not merely an equal one.
        assertSame(context, field(back, "context"))
    }
}
