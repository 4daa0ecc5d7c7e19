/*
 * Mutable property reference that gets and sets UgcCardViewModel.title as a CharSequence.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accesses title property inside [UgcCardViewModel].
 */
internal object TitleProperty : MutablePropertyReference1Impl(
    UgcCardViewModel::class.java,
    "title",
    "getTitle()Ljava/lang/CharSequence;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).title
    }

    /**
     * Null or non-CharSequence values fail the cast and throw, so the title keeps its previous
     * value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UgcCardViewModel).title = value as CharSequence
    }
}
