// Stand-in for the tile service's callback: a request's error or its response.
package com.google.android.libraries.navigation.internal.ii;

public interface h {
    void a(l request, m error);

    void b(l request, Object response);
}
