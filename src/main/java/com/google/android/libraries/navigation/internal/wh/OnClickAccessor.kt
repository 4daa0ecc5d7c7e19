/*
 * Stateless singleton function that calls onClick() on a ButtonViewModel and returns its result,
 * reporting itself as non-constant because the result depends on the model passed in.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel

/**
 * Returns the onClick callback of a [ButtonViewModel].
 */
internal object OnClickAccessor : ViewModelFunction {
    override fun apply(viewModel: ViewModel): Any? =
        (viewModel as ButtonViewModel).onClick()

    override fun isConstant(): Boolean = false
}
