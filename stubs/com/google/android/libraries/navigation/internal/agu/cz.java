// Stand-in for the protobuf message interface: a message and its bytes.
package com.google.android.libraries.navigation.internal.agu;

public interface cz {
    byte[] toByteArray();
}
