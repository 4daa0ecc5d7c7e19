/*
 * Function object that returns getUseSecondaryButtonStyle() from a ButtonViewModel passed in as a
 * generic ViewModel.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel

/**
 * Accesses useSecondaryButtonStyle property inside a [ButtonViewModel].
 */
internal object SecondaryButtonStyleAccessor : ViewModelFunction {
    override fun apply(viewModel: ViewModel): Any? =
        (viewModel as ButtonViewModel).getUseSecondaryButtonStyle()

    /**
     * Non-constant because each button model may give a different value.
     */
    override fun isConstant(): Boolean = false
}
