/*
 * Checks that the factory from ViewModelInitializerList.createFactory builds a ViewModel through
 * the initializer added for its class, and hands the provider's CreationExtras to that
 * initializer. A class with no initializer is refused with IllegalArgumentException, and extras
 * copied into a new MutableCreationExtras still reach the initializer.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {
    class Counter(val start: Int) : ViewModel()
    class Unknown : ViewModel()

    private val startKey = object : androidx.lifecycle.viewmodel.CreationExtras.Key<Int> {}

    private val factory = ViewModelInitializerList().apply {
        // With no value under startKey the start falls back to 0, which the first test expects
        // because its provider is given no extras.
        addInitializer(Counter::class) { Counter(it[startKey] ?: 0) }
    }.createFactory()

    @Test
    fun providerGetsViewModelFromItsInitializer() {
        assertEquals(0, ViewModelProvider(ViewModelStore(), factory).get(Counter::class.java).start)
        assertThrows(IllegalArgumentException::class.java) {
            ViewModelProvider(ViewModelStore(), factory).get(Unknown::class.java)
        }
    }

    @Test
    fun copiedExtrasCarryTheirValuesIntoInitializer() {
        val first = MutableCreationExtras().apply { setValue(startKey, 7) }
        val copy = MutableCreationExtras(first)
        assertEquals(7, ViewModelProvider(ViewModelStore(), factory, copy).get(Counter::class.java).start)
    }
}
