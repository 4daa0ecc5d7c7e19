/*
 * Mutable property reference for the card's notThereButton; get returns the current
 * ButtonViewModel and set swaps in another, both on a UgcCardViewModel receiver.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.ButtonViewModel
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses notThereButton property inside a [UgcCardViewModel].
 */
internal object NotThereButtonProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "notThereButton",
    "getNotThereButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/viewmodels/VotableButtonViewModelV2;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).notThereButton
    }

    /**
     * Only a non-null ButtonViewModel is accepted; any other value fails the cast and the button
     * stays as it was.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).notThereButton = value as ButtonViewModel
    }
}
