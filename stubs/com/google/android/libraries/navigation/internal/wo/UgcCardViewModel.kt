// Stand-in for the view model of a UGC card: what the report says, and its buttons.
package com.google.android.libraries.navigation.internal.wo

import com.google.android.libraries.navigation.internal.nb.ViewModel
import com.google.android.libraries.navigation.internal.nl.DrawableViewPropertyValue
import com.google.android.libraries.navigation.internal.wm.DismissButtonViewModel

class UgcCardViewModel(
    val attribution: CharSequence?,
    val lastUpdated: CharSequence?,
    val reportDetails: CharSequence?
) : ViewModel {
    var title: CharSequence? = null
    var locationText: CharSequence? = null
    var icon: DrawableViewPropertyValue? = null
    var dismissButton: DismissButtonViewModel? = null
    var notThereButton: ButtonViewModel? = null
    var stillThereButton: ButtonViewModel? = null
}
