// Stand-in for a store: the file that holds its message and the executor its work runs on.
package com.google.android.libraries.navigation.internal.zu;

import java.io.File;
import java.util.concurrent.Executor;

public final class ae {
    public final File b;
    public final Executor c;

    public ae(File b, Executor c) {
        this.b = b;
        this.c = c;
    }
}
