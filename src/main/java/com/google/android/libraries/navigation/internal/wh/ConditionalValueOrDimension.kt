/*
 * Returns a dimension for a card: UgcPanelDefaults.matchedDimension when the shared cardPredicate
 * holds for the view model, otherwise a fixed ViewDimensions.of(56).
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.nl.ViewDimensions
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel

/**
 * Defines either a conditional value or ViewDimension value based on a given predicate.
 */
class ConditionalValueOrDimension : ViewModelFunction {

    override fun apply(viewModel: ViewModel): Any {
        viewModel as UgcCardViewModel
        // For example, a card for which the predicate returns false gets ViewDimensions.of(56); a
        // non-Boolean predicate result fails the cast and throws.
        return if (UgcPanelDefaults.cardPredicate.apply(viewModel) as Boolean) {
            UgcPanelDefaults.matchedDimension
        } else {
            ViewDimensions.of(56)
        }
    }

    override fun isConstant() = false
}
