/*
 * Read-only property reference to UgcCardViewModel.reportDetails, with owner class, property name
 * and getter signature given to PropertyReference1Impl.
 */
package com.google.android.libraries.navigation.internal.wh

import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Accesses reportDetails property inside a [UgcCardViewModel].
 */
internal object ReportDetailsProperty : PropertyReference1Impl(
    UgcCardViewModel::class.java,
    "reportDetails",
    "getReportDetails()Ljava/lang/CharSequence;",
    0
) {

    /**
     * Returns the CharSequence held by the card; other receiver types throw on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as UgcCardViewModel).reportDetails
    }
}
