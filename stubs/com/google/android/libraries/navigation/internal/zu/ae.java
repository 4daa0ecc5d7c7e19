// Stand-in for a store: the file that holds its message and the executor its work runs on.
package com.google.android.libraries.navigation.internal.zu;

import java.io.File;
import java.util.concurrent.Executor;

public final class ae {
    public final File b;
    public final Executor c_2;

    public ae(File b, Executor c_2) {
        this.b = b;
        this.c_2 = c_2;
    }
}
