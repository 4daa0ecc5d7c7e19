/*
 * Checks that ImpMediaDataSource serves a byte array through its size and positioned reads. It
 * also checks that each media-player listener passes its callback to native code, which is not
 * loaded on the test JVM, so every call throws UnsatisfiedLinkError.
 */
package com.google.ar.imp.core.media;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImpMediaTest {

    @Test
    public void dataSourceServesItsBytes() {
        ImpMediaDataSource source = new ImpMediaDataSource();
        source.setData(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        assertEquals(10, source.getSize());
        byte[] buffer = new byte[6];
        // Reading 4 bytes from position 2 into offset 1 copies the values 3 to 6 into slots 1 to 4
        // and leaves both ends zero.
        assertEquals(4, source.readAt(2, buffer, 1, 4));
        assertArrayEquals(new byte[] {0, 3, 4, 5, 6, 0}, buffer);
        // At position 8 only 2 of the 10 bytes remain, so the count drops to 2; at position 10,
        // the end, the result is -1.
        assertEquals(2, source.readAt(8, buffer, 0, 5));
        assertEquals(-1, source.readAt(10, buffer, 0, 1));
    }

    @Test
    public void listenersCallTheirNativeSide() {
        assertThrows(UnsatisfiedLinkError.class, () -> new OnCompletionListener(1).onCompletion(null));
        assertThrows(UnsatisfiedLinkError.class, () -> new OnErrorListener(1).onError(null, 1, 2));
        assertThrows(UnsatisfiedLinkError.class, () -> new OnInfoListener(1).onInfo(null, 1, 2));
        assertThrows(UnsatisfiedLinkError.class, () -> new OnPreparedListener(1).onPrepared(null));
        assertThrows(UnsatisfiedLinkError.class, () -> new OnSeekCompleteListener(1).onSeekComplete(null));
    }
}
