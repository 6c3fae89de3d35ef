/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras;
 * InitializerViewModelFactory matches on the class and calls the function.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    private final Class<T> viewModelClass;
    private final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<? super CreationExtras, ? extends T> initializer) {
        this.viewModelClass = clazz;
        // This is an unchecked cast from the wildcard function type; the factory still tests each
        // result with instanceof.
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }

    public final Function1<CreationExtras, T> getInitializer() {
        return initializer;
    }

    public final Class<T> getViewModelClass() {
        return viewModelClass;
    }
}
