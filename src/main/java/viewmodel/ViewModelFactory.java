/*
 * ViewModelProvider factory whose kind decides the type: 0 makes a StoreViewModel, any other value
 * a DefaultViewModel.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import models.DefaultViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class aClass) {
        switch (kind) {
            case 0:
                return new StoreViewModel();
            default:
                return new DefaultViewModel();
        }
    }
}
