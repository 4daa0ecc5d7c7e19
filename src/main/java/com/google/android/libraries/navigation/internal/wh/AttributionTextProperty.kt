/*
 * Read-only property reference with the same owner, name and getter signature as
 * AttributionProperty, so both resolve to UgcCardViewModel.attribution.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Accesses attribution property inside a [UgcCardViewModel].
 */
internal object AttributionTextProperty : PropertyReference1Impl(
    UgcCardViewModel::class.java,
    "attribution",
    "getAttribution()Ljava/lang/CharSequence;",
    0
) {

    /**
     * Reads the attribution after casting the receiver; a receiver of the wrong type throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).attribution
    }
}
