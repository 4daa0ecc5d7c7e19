// Stand-in for the internal string helpers: Guava's Strings.
package com.google.android.libraries.navigation.internal.aal;

import com.google.common.base.Strings;

public final class ap {
    private ap() {
    }

    public static String b(String string) {
        return Strings.nullToEmpty(string);
    }
}
