/*
 * Mutable property reference that reads and writes UgcCardViewModel.locationText as a
 * CharSequence.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses locationText property inside a [UgcCardViewModel].
 */
internal object LocationTextProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "locationText",
    "getLocationText()Ljava/lang/CharSequence;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).locationText
    }

    /**
     * Casting to non-null CharSequence means null cannot be written through this reference; the
     * cast throws first and the text is left as it was.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).locationText = value as CharSequence
    }
}
