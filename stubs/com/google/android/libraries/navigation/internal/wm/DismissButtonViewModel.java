// Stand-in for the view model of a UGC card's dismiss button.
package com.google.android.libraries.navigation.internal.wm;

public interface DismissButtonViewModel {
}
