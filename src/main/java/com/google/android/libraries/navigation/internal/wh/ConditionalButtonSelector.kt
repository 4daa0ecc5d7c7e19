/*
 * Chooses between two shared defaults for a card: it evaluates UgcPanelDefaults.cardPredicate on
 * the view model and returns matchedValue when that yields true, otherwise unmatchedValue.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel

/**
 * Defines one of two values based on a given predicate.
 */
class ConditionalButtonSelector : ViewModelFunction {

    override fun apply(viewModel: ViewModel): Any {
        viewModel as UgcCardViewModel
        // The predicate result is cast to Boolean, so a non-Boolean result throws rather than
        // picking a branch.
        return if (UgcPanelDefaults.cardPredicate.apply(viewModel) as Boolean) {
            UgcPanelDefaults.matchedValue
        } else {
            UgcPanelDefaults.unmatchedValue
        }
    }

    override fun isConstant() = false
}
