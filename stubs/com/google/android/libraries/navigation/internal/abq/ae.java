// Stand-in for the internal direct executor: runs each task at once on the calling thread.
package com.google.android.libraries.navigation.internal.abq;

import java.util.concurrent.Executor;

public enum ae implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
