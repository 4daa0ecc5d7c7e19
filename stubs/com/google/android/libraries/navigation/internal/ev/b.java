// Stand-in for the offline disk cache (its storage engine is not rebuilt here): looks up a
// resource (a) or a tile (b).
package com.google.android.libraries.navigation.internal.ev;

public interface b {
    void a();

    void b();
}
