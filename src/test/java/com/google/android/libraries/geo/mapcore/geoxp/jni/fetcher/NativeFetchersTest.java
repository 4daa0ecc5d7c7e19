package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verifyNoMoreInteractions;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.fy.aa;
import com.google.android.libraries.navigation.internal.fy.w;
import com.google.android.libraries.navigation.internal.hd.ad;
import com.google.android.libraries.navigation.internal.ii.h;
import com.google.android.libraries.navigation.internal.ii.i;
import com.google.android.libraries.navigation.internal.iq.c;
import com.google.android.libraries.navigation.internal.of.k;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class NativeFetchersTest {
    private final List<Runnable> queued = new ArrayList<>();
    private final bq executor = queued::add;
    private final com.google.android.libraries.navigation.internal.ns.b executorProvider = () -> executor;
    private final List<String> logged = new ArrayList<>();
    private final Logger logger = Logger.getLogger(com.google.android.libraries.navigation.internal.b.b.class.getName());
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void listen() {
        logger.addHandler(handler);
    }

    @After
    public void stopListening() {
        logger.removeHandler(handler);
    }

    private void runQueued() {
        queued.forEach(Runnable::run);
        queued.clear();
    }

    @Test
    public void diskCacheLookupsRunOnTheExecutor() {
        com.google.android.libraries.navigation.internal.ev.b diskCache = mock(com.google.android.libraries.navigation.internal.ev.b.class);
        NativeOfflineDiskCache cache = (NativeOfflineDiskCache) new NativeOfflineDiskCacheFactory(() -> diskCache, executorProvider).a();
        cache.fetchResource(0, "style");
        cache.fetchTile(1, new byte[] {10, 6, 8, 14, 16, 3, 24, 4});
        verifyNoInteractions(diskCache);
        runQueued();
        verify(diskCache).a();
        verify(diskCache).b();
        cache.fetchTile(1, new byte[] {10, 6, 8});
        runQueued();
        verifyNoMoreInteractions(diskCache);
        assertTrue(logged.contains("Failed to parse FetchTileRequest proto. [846]"));
    }

    @Test
    public void urlLoadsRunOnTheExecutor() {
        com.google.android.libraries.navigation.internal.sa.c fetcher = mock(com.google.android.libraries.navigation.internal.sa.c.class);
        com.google.android.libraries.navigation.internal.sa.d fetcherProvider = () -> fetcher;
        NativeUrlLoader loader = (NativeUrlLoader) new NativeUrlLoaderFactory(fetcherProvider, executorProvider).a();
        loader.loadUrl(7, "https://tiles.test/a");
        verifyNoInteractions(fetcher);
        runQueued();
        verify(fetcher).a(7, "https://tiles.test/a", null);
    }

    @Test
    public void tileRequestsReachTheTileService() throws Exception {
        i.Fetcher fetcher = mock(i.Fetcher.class);
        com.google.android.libraries.navigation.internal.ms.a tracker = mock(com.google.android.libraries.navigation.internal.ms.a.class);
        w service = new w(fetcher);
        aa serviceProvider = () -> service;
        ad tileExecutorProvider = () -> executor;
        NativeNetworkTileFetchHandler handler = (NativeNetworkTileFetchHandler)
                new NativeNetworkTileFetchHandlerFactory(serviceProvider, tileExecutorProvider, () -> tracker).a();
        assertEquals(k.a, service.a().kind);

        handler.requestTile(5, new byte[] {8, 1}, new byte[] {8, 2}, false);
        runQueued();
        assertNull(service.a().l);
        ArgumentCaptor<h> callback = ArgumentCaptor.forClass(h.class);
        verify(fetcher).a(eq((aj) bj.v(aj.a, new byte[] {8, 1}, 0, 2, as.b())), callback.capture(), eq(executor));
        assertEquals(5, ((TileFetchCallback) callback.getValue()).requestId);

        handler.requestTile(6, new byte[0], new byte[] {8, 2}, true);
        runQueued();
        c stored = service.a().l;
        assertTrue(stored.b());
        handler.requestTile(7, new byte[0], new byte[0], true);
        handler.requestTile(8, new byte[] {8}, new byte[0], true);
        handler.requestTile(9, new byte[0], new byte[] {8}, true);
        runQueued();
        assertSame(stored, service.a().l);
        verify(tracker, times(4)).f();
        verify(fetcher, times(4)).a(any(), any(), any());
        assertTrue(logged.contains("Failed to parse request [843]"));
        assertTrue(logged.contains("Failed to parse tile fetching context [842]"));
    }
}
