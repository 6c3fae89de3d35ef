/*
 * Creates ViewModels from initializers that each pair a ViewModel class with a function of
 * CreationExtras. It throws IllegalArgumentException when no initializer for the requested class
 * yields one.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Objects;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    private final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // Every initializer for the class runs; the last one decides the result
        for (ViewModelInitializer<?> initializer : initializers) {
            // Only an exact Class match counts; initializers for subclasses or superclasses are
            // skipped.
            if(Objects.equals(initializer.getViewModelClass(), modelClass)) {
                final Object obj = initializer.getInitializer().invoke(extras);
                // A result that is not a ViewModel, including null, sets viewModel back to null,
                // so a later matching initializer can cancel an earlier one's instance.
                viewModel = obj instanceof ViewModel ? (ViewModel) obj : null;
            }
        }
        if(viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return (T) viewModel;
    }
}
