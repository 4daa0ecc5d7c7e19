package com.google.ar.imp.core.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ImpMediaTest {

    @Test
    public void dataSourceServesItsBytes() {
        ImpMediaDataSource source = new ImpMediaDataSource();
        source.setData(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        assertEquals(10, source.getSize());
        byte[] buffer = new byte[6];
        assertEquals(4, source.readAt(2, buffer, 1, 4));
        assertArrayEquals(new byte[] {0, 3, 4, 5, 6, 0}, buffer);
        assertEquals(2, source.readAt(8, buffer, 0, 5));
        assertArrayEquals(new byte[] {9, 10, 4, 5, 6, 0}, buffer);
        assertEquals(-1, source.readAt(10, buffer, 0, 1));
    }

    @Test
    public void listenersCallTheirNativeSide() {
        assertReachesNative("nOnCompletion", () -> new OnCompletionListener(1).onCompletion(null));
        assertReachesNative("nOnError", () -> new OnErrorListener(1).onError(null, 1, 2));
        assertReachesNative("nOnInfo", () -> new OnInfoListener(1).onInfo(null, 1, 2));
        assertReachesNative("nOnPrepared", () -> new OnPreparedListener(1).onPrepared(null));
        assertReachesNative("nSeekComplete", () -> new OnSeekCompleteListener(1).onSeekComplete(null));
    }

    private static void assertReachesNative(String nativeMethod, ThrowingRunnable callback) {
        assertTrue(assertThrows(UnsatisfiedLinkError.class, callback).getMessage().contains(nativeMethod));
    }
}
