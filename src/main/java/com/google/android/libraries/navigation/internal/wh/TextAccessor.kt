/*
 * Function object that reads getText() from a ButtonViewModel passed in as a generic ViewModel.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel

/**
 * Accesses text property inside a [ButtonViewModel].
 */
internal object TextAccessor : ViewModelFunction {
    /**
     * Any view model that is not a ButtonViewModel throws on the cast.
     */
    override fun apply(viewModel: ViewModel): Any? =
        (viewModel as ButtonViewModel).getText()

    override fun isConstant(): Boolean = false
}
