/*
 * Checks IoFallbackHandler, which takes an IOException and a request for a file and returns a
 * future. When the exception has a cd as its cause, the handler writes its source to the requested
 * file and completes the future with that source. Other exceptions, and failed writes, end up as
 * the cause of the ExecutionException that get() throws.
 */
package com.google.android.libraries.navigation.internal.zx;

import static org.junit.Assert.*;

import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.zu.ad;
import com.google.android.libraries.navigation.internal.zu.ae;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;

public class IoFallbackHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * An IOException whose cause is a cd, shared by both tests; the second test reads the
     * suppressed exceptions added to this same instance.
     */
    private final IOException parseError = new IOException(new cd("bad"));

    private ad request(String file) {
        // Paths resolve under the temporary folder, and the direct executor runs any write on the
        // calling thread, so get() never waits.
        return new ad(new ae(new File(folder.getRoot(), file), MoreExecutors.directExecutor()));
    }

    private Throwable failure(IOException exception, String file) {
        // Uses l.a as the source, expects get() to throw, and returns the cause of that
        // ExecutionException.
        return assertThrows(ExecutionException.class, new IoFallbackHandler(l.a).a(exception, request(file))::get).getCause();
    }

    @Test
    public void parseErrorFallsBackToTheSource() throws Exception {
        // The file then holds exactly the two source bytes, so the source is written out as well
        // as returned.
        bj source = bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b());
        assertEquals(source, new IoFallbackHandler(source).a(parseError, request("a")).get());
        assertArrayEquals(new byte[] {8, 1}, Files.readAllBytes(new File(folder.getRoot(), "a").toPath()));
    }

    @Test
    public void failuresReachTheFuture() {
        // No subfolder named no exists, so the write fails; the future carries the original
        // exception, with the write's IOException added to it as suppressed.
        assertSame(parseError, failure(parseError, "no/a"));
        assertTrue(parseError.getSuppressed()[0] instanceof IOException);
        // An exception without the cd cause reaches the future unchanged, even though file a could
        // have been written.
        IOException other = new IOException("disk");
        assertSame(other, failure(other, "a"));
    }
}
