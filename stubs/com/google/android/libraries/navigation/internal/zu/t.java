// Stand-in for the store's write step: writes a message's bytes to the store's file and hands the
// message on.
package com.google.android.libraries.navigation.internal.zu;

import com.google.android.libraries.navigation.internal.aad.ao;
import com.google.android.libraries.navigation.internal.agu.cz;

import java.io.IOException;
import java.nio.file.Files;

public final class t implements ao<Object, Object> {
    private final ae store;

    public t(ae store) {
        this.store = store;
    }

    @Override
    public Object a(Object message) throws IOException {
        Files.write(store.b.toPath(), ((cz) message).toByteArray());
        return message;
    }
}
