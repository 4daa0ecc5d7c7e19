/*
 * Chooses a view value per card from UgcPanelDefaults.cardPredicate: true yields
 * ViewValues.create(), false yields UgcPanelDefaults.defaultValue.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.t.ViewValues
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel

/**
 * Defines one of two possible values based on a provided predicate.
 */
class ConditionalValueSelector : ViewModelFunction {

    /**
     * Declared to return Any? so the false branch passes through whatever defaultValue holds; the
     * view model must still be a UgcCardViewModel or the cast throws.
     */
    override fun apply(viewModel: ViewModel): Any? {
        viewModel as UgcCardViewModel
        return if (UgcPanelDefaults.cardPredicate.apply(viewModel) as Boolean) {
            ViewValues.create()
        } else {
            UgcPanelDefaults.defaultValue
        }
    }

    override fun isConstant() = false
}
