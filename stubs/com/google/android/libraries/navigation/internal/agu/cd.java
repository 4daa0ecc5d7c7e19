// Stand-in for the protobuf parse error.
package com.google.android.libraries.navigation.internal.agu;

import java.io.IOException;

public class cd extends IOException {
    public cd(String message) {
        super(message);
    }
}
