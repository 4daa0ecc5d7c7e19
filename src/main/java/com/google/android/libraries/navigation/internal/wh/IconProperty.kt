/*
 * Mutable property reference for UgcCardViewModel.icon; get returns the stored
 * DrawableViewPropertyValue and set replaces it.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.nl.DrawableViewPropertyValue
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses icon property inside [UgcCardViewModel].
 */
internal object IconProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "icon",
    "getIcon()Lcom/google/android/libraries/curvular/value/DrawableViewPropertyValue;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).icon
    }

    /**
     * Both receiver and value are cast before assigning, so a null or mistyped value throws before
     * the icon changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).icon = value as DrawableViewPropertyValue
    }
}
