/*
 * Picks a padding dimension per card: when UgcPanelDefaults.cardPredicate returns true for the
 * view model the result is ViewDimensions.of(12), otherwise ViewDimensions.of(0).
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.nl.ViewDimensions
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel

/**
 * Defines one of the padding values conditional to the card predicate.
 */
class ConditionalPaddingSelector : ViewModelFunction {

    override fun apply(viewModel: ViewModel): Any {
        // The view model must be a UgcCardViewModel; the cast throws for any other type before the
        // predicate runs, and isConstant stays false because the chosen padding changes with each
        // model.
        viewModel as UgcCardViewModel
        return if (UgcPanelDefaults.cardPredicate.apply(viewModel) as Boolean) {
            ViewDimensions.of(12)
        } else {
            ViewDimensions.of(0)
        }
    }

    override fun isConstant() = false
}
