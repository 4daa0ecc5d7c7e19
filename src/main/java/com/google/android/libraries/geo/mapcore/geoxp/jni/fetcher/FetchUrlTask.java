/*
 * Runnable that NativeUrlLoader.loadUrl queues so the URL fetch runs on the loader's executor
 * instead of the calling native thread.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.aal.aq;

public final class FetchUrlTask implements Runnable {
    public final NativeUrlLoader loader;
    public final long requestId;
    public final String url;

    @Override
    public final void run() {
        aq.q(null);
        // The request id from loadUrl is passed unchanged to urlFetcher.a alongside the URL.
        this.loader.urlFetcher.a(this.requestId, this.url, null);
    }

    public FetchUrlTask(NativeUrlLoader loader, long requestId, String url) {
        this.loader = loader;
        this.requestId = requestId;
        this.url = url;
    }
}
