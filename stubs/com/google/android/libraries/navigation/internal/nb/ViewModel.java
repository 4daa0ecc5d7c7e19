// Stand-in for the UI framework's view model type.
package com.google.android.libraries.navigation.internal.nb;

public interface ViewModel {
}
