// Stand-in for the URL fetcher (the network is not rebuilt here): fetches a URL for a native request.
package com.google.android.libraries.navigation.internal.sa;

public interface c {
    void a(long requestId, String url, Object options);
}
