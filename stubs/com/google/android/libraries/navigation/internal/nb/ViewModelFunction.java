// Stand-in for the UI framework's function of a view model, giving a view property's value.
package com.google.android.libraries.navigation.internal.nb;

public interface ViewModelFunction {
    Object apply(ViewModel viewModel);

    /** Whether the value is the same for every view model. */
    boolean isConstant();
}
