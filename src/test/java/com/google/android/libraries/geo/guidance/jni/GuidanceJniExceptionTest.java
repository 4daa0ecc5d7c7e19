/*
 * Checks the text of GuidanceJniException: the message, followed by the three codes, with the
 * second constructor argument shown as a canonical code name.
 */
package com.google.android.libraries.geo.guidance.jni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GuidanceJniExceptionTest {
    private static final String NAME = GuidanceJniException.class.getName();

    @Test
    public void textCarriesTheCanonicalCode() {
        // Here 5 prints as NOT_FOUND, while 99 has no name and prints as UNKNOWN. A null message
        // prints as nothing before the braces.
        assertEquals(NAME + ": no route {canonicalCode=NOT_FOUND, loggedCode=7, posixErrno=2}",
                new GuidanceJniException("no route", 5, 7, 2).toString());
        assertEquals(NAME + ":  {canonicalCode=UNKNOWN, loggedCode=0, posixErrno=0}",
                new GuidanceJniException(null, 99, 0, 0).toString());
    }
}
