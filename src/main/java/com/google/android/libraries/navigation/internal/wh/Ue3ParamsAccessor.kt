/*
 * Function object returning getUe3Params() from a ButtonViewModel; it holds no state and reports
 * non-constant output since the value comes from each model.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel

/**
 * Accesses ue3Params property inside a [ButtonViewModel].
 */
internal object Ue3ParamsAccessor : ViewModelFunction {
    override fun apply(viewModel: ViewModel): Any? =
        (viewModel as ButtonViewModel).getUe3Params()

    override fun isConstant(): Boolean = false
}
