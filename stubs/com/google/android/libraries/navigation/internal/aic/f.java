// Stand-in for the dependency factory: a provider that builds its value.
package com.google.android.libraries.navigation.internal.aic;

public interface f extends k {
}
