/*
 * Unchecked exception built from native code. Besides the message, it carries a canonical status
 * code, a logged code and a POSIX errno, and toString prints all three.
 */
package com.google.android.libraries.geo.guidance.jni;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.ags.a;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

public final class GuidanceJniException extends RuntimeException {
    public final a canonicalCode;
    private final int loggedCode;
    private final int posixErrno;

    @UsedByNative
    public GuidanceJniException(String message, int canonicalCodeValue, int loggedCode, int posixErrno) {
        super(message);
        // If a.b returns null for the raw value, UNKNOWN is used instead. canonicalCode is
        // therefore never null, and toString can call name() on it.
        this.canonicalCode = Optional.fromNullable(a.b(canonicalCodeValue)).or(a.UNKNOWN);
        this.loggedCode = loggedCode;
        this.posixErrno = posixErrno;
    }

    @Override
    public final String toString() {
        // A null message prints as empty text. For example, a null message with UNKNOWN, 5 and 2
        // gives the class name followed by ": {canonicalCode=UNKNOWN, loggedCode=5,
        // posixErrno=2}".
        return GuidanceJniException.class.getName() + ": " + Strings.nullToEmpty(getMessage()) + " {canonicalCode=" + this.canonicalCode.name() + ", loggedCode=" + this.loggedCode + ", posixErrno=" + this.posixErrno + "}";
    }
}
