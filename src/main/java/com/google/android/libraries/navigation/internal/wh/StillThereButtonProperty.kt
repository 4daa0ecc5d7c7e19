/*
 * Mutable property reference for UgcCardViewModel.stillThereButton, mirroring
 * NotThereButtonProperty: reads return the current ButtonViewModel and writes replace it.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.ButtonViewModel
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses stillThereButton property inside a [UgcCardViewModel].
 */
internal object StillThereButtonProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "stillThereButton",
    "getStillThereButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/viewmodels/VotableButtonViewModelV2;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).stillThereButton
    }

    /**
     * The receiver must be a UgcCardViewModel and the value a non-null ButtonViewModel; either
     * failed cast throws before the assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).stillThereButton = value as ButtonViewModel
    }
}
