/*
 * Read-only property reference to UgcCardViewModel.attribution, described to
 * PropertyReference1Impl by owner class, property name and JVM getter signature.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Accesses attribution property inside a [UgcCardViewModel].
 */
internal object AttributionProperty : PropertyReference1Impl(
    UgcCardViewModel::class.java,
    "attribution",
    "getAttribution()Ljava/lang/CharSequence;",
    0
) {

    /**
     * A receiver of any other type, or null, fails the cast and throws instead of returning.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).attribution
    }
}
