/*
 * Gathers ViewModel initializers keyed by class and turns them into an
 * InitializerViewModelFactory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializerList() {
    private val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun createFactory(): ViewModelProvider.Factory {
        // The factory receives a copy of the list as an array, so initializers added afterwards do
        // not reach it.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
