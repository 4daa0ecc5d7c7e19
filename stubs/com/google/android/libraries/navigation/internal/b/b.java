// Stand-in for the SDK's logger: writes each message, with the id of the place that logged it, to
// java.util.logging.
package com.google.android.libraries.navigation.internal.b;

import java.util.logging.Logger;

public final class b {
    private static final Logger LOGGER = Logger.getLogger(b.class.getName());

    private b() {
    }

    public static void f(String message, char site) {
        LOGGER.warning(message + " [" + (int) site + "]");
    }

    public static void l(String format, Object argument, char site) {
        f(String.format(format, argument), site);
    }
}
