// Stand-in for the UI framework's drawable property value.
package com.google.android.libraries.navigation.internal.nl;

public interface DrawableViewPropertyValue {
}
