// Stand-in for the UGC panel's defaults: the card predicate and the values the selectors choose.
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nb.ViewModelFunction
import com.google.android.libraries.navigation.internal.nl.ViewDimensions
import com.google.android.libraries.navigation.internal.t.ViewValues
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel

object UgcPanelDefaults {
    /** Holds for a card that asks for a vote: one with both a still-there and a not-there button. */
    val cardPredicate: ViewModelFunction = object : ViewModelFunction {
        override fun apply(viewModel: ViewModel): Any {
            val card = viewModel as UgcCardViewModel
            return card.stillThereButton != null && card.notThereButton != null
        }

        override fun isConstant() = false
    }
    val matchedValue: Any = ViewValues.create()
    val unmatchedValue: Any = ViewValues.create()
    /** A voting card's dimension: the height of its row of buttons. */
    val matchedDimension: Any = ViewDimensions.of(48)
    val defaultValue: Any? = null
}
