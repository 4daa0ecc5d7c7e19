/*
 * Mutable property reference for UgcCardViewModel.dismissButton, letting callers read and replace
 * the card's dismiss button model through the KMutableProperty1 interface.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wm.DismissButtonViewModel
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses dismissButton property inside a [UgcCardViewModel].
 */
internal object DismissButtonProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "dismissButton",
    "getDismissButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/shared/viewmodels/DismissButtonViewModel;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).dismissButton
    }

    /**
     * The new value is cast to non-null DismissButtonViewModel, so null or another type throws and
     * the field keeps its previous value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).dismissButton = value as DismissButtonViewModel
    }
}
