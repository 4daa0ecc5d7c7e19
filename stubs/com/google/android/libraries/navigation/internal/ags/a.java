// Stand-in for the canonical status codes; b gives the code of a number, or null for an unknown one.
package com.google.android.libraries.navigation.internal.ags;

public enum a {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
    PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
    UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

    public static a b(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
