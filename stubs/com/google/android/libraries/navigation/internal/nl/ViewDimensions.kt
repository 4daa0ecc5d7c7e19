// Stand-in for the UI framework's dimension value, in dp.
package com.google.android.libraries.navigation.internal.nl

data class ViewDimensions(val dp: Int) {
    companion object {
        @JvmStatic
        fun of(dp: Int) = ViewDimensions(dp)
    }
}
