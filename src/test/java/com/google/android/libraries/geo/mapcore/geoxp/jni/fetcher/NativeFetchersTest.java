/*
 * Checks the native fetcher bridges that the factories build. Each call is only queued on the
 * supplied executor, which here appends to a list, and it runs when the test drains that list.
 * Request bytes that fail to parse are reported to a logger, whose records a mock Handler
 * captures.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.fy.aa;
import com.google.android.libraries.navigation.internal.fy.w;
import com.google.android.libraries.navigation.internal.hd.ad;
import com.google.android.libraries.navigation.internal.ii.i;
import com.google.android.libraries.navigation.internal.ms.a;
import com.google.android.libraries.navigation.internal.sa.c;
import com.google.android.libraries.navigation.internal.sa.d;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Logger;

public class NativeFetchersTest {
    /**
     * Tasks wait here until runQueued, so a test can check that nothing happened at call time.
     */
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * This executor only records tasks and never runs them.
     */
    private final bq executor = queued::add;
    private final com.google.android.libraries.navigation.internal.ns.b executors = () -> executor;
    private final Handler log = mock(Handler.class);
    // Held here: the log manager keeps loggers only weakly, and a new one would lack the handler.
    private final Logger logger = Logger.getLogger("com.google.android.libraries.navigation.internal.b.b");

    {
        // Runs once per test instance, so each test's mock handler is attached to the held logger.
        logger.addHandler(log);
    }

    private void runQueued() {
        // Runs tasks in queue order, then empties the list so the next drain starts fresh.
        queued.forEach(Runnable::run);
        queued.clear();
    }

    private void logged(String message) {
        // verify without a count expects exactly one record with this message, so a second one
        // would fail.
        verify(log).publish(argThat(record -> record.getMessage().equals(message)));
    }

    @Test
    public void tasksRunOnTheExecutor() {
        var diskCache = mock(com.google.android.libraries.navigation.internal.ev.b.class);
        var fetcher = mock(c.class);
        var cache = (NativeOfflineDiskCache) new NativeOfflineDiskCacheFactory(() -> diskCache, executors).a();
        var loader = (NativeUrlLoader) new NativeUrlLoaderFactory((d) () -> fetcher, executors).a();
        cache.fetchResource(0, "style");
        cache.fetchTile(1, new byte[] {10, 6, 8, 14, 16, 3, 24, 4});
        loader.loadUrl(7, "http://t/a");
        // The mocks have seen nothing yet because all the work is still queued.
        verifyNoInteractions(diskCache, fetcher);
        runQueued();
        verify(diskCache).a();
        verify(diskCache).b();
        verify(fetcher).a(7, "http://t/a", null);
        cache.fetchTile(1, new byte[] {10, 6, 8});
        runQueued();
        verifyNoMoreInteractions(diskCache);
        // The shorter tile bytes fail to parse, so this request reaches no mock and is logged
        // instead.
        logged("Failed to parse FetchTileRequest proto. [846]");
    }

    @Test
    public void tileRequestsReachTheService() throws Exception {
        var fetcher = mock(i.Fetcher.class);
        var tracker = mock(a.class);
        var service = new w(fetcher);
        var handler = (NativeNetworkTileFetchHandler)
                new NativeNetworkTileFetchHandlerFactory((aa) () -> service, (ad) () -> executor, () -> tracker).a();
        handler.requestTile(5, new byte[] {8, 1}, new byte[] {8, 2}, false);
        runQueued();
        // With false as the last argument, field l of the service's a() stays null. After the true
        // requests below, l.b() is expected to be true.
        assertNull(service.a().l);
        // The request bytes are expected to reach fetcher parsed as aj, together with a callback
        // carrying request id 5 and the same executor.
        verify(fetcher).a(eq((aj) bj.v(aj.a, new byte[] {8, 1}, 0, 2, as.b())),
                argThat(callback -> ((TileFetchCallback) callback).requestId == 5), eq(executor));

        handler.requestTile(6, new byte[0], new byte[] {8, 2}, true);
        handler.requestTile(7, new byte[] {8}, new byte[0], true);
        handler.requestTile(8, new byte[0], new byte[] {8}, true);
        runQueued();
        assertTrue(service.a().l.b());
        // Over the three requests above, tracker.f runs three times and fetcher is expected to
        // have three calls in all, counting the first. Each parse message is logged exactly once.
        verify(tracker, times(3)).f();
        verify(fetcher, times(3)).a(any(), any(), any());
        logged("Failed to parse request [843]");
        logged("Failed to parse tile fetching context [842]");
    }
}
