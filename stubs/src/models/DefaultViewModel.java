/*
 * Stand-in for the view model that viewmodel.ViewModelFactory makes for every kind but 0 (a
 * library's view model under another name): one that holds nothing.
 */
package models;

import androidx.lifecycle.ViewModel;

public final class DefaultViewModel extends ViewModel {
}
