package com.google.android.libraries.navigation.internal.zx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.libraries.navigation.internal.abq.ae;
import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.zu.ad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class IoFallbackHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final IOException parseError = new IOException(new cd("truncated"));

    @Test
    public void parseErrorFallsBackToTheSourceAndStoresIt() throws Exception {
        bj source = bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b());
        File file = new File(folder.getRoot(), "store.pb");
        assertEquals(source, new IoFallbackHandler(source).a(parseError, request(file)).get());
        assertArrayEquals(new byte[] {8, 1}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedFallbackRethrowsTheParseErrorWithTheWriteError() {
        File unwritable = new File(folder.getRoot(), "missing/store.pb");
        assertSame(parseError, failure(new IoFallbackHandler(l.a).a(parseError, request(unwritable))));
        assertTrue(parseError.getSuppressed()[0] instanceof IOException);
    }

    @Test
    public void otherErrorsFailWithoutFallback() {
        File file = new File(folder.getRoot(), "store.pb");
        IOException diskError = new IOException("disk");
        assertSame(diskError, failure(new IoFallbackHandler(l.a).a(diskError, request(file))));
        assertFalse(file.exists());
    }

    private static ad request(File file) {
        return new ad(new com.google.android.libraries.navigation.internal.zu.ae(file, ae.INSTANCE));
    }

    private static Throwable failure(Future<?> future) {
        return assertThrows(ExecutionException.class, future::get).getCause();
    }
}
