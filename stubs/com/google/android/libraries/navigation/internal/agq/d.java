// Stand-in for the tile coordinates message: zoom c (field 1), x d (field 2), y e (field 3).
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.agu.bj;

public final class d extends bj {
    public static final d a = new d();
    public int c;
    public int d;
    public int e;

    @Override
    protected bj n() {
        return new d();
    }

    @Override
    protected void f(int number, long value, byte[] data) {
        if (data != null) {
            return;
        }
        if (number == 1) {
            c = (int) value;
        } else if (number == 2) {
            d = (int) value;
        } else if (number == 3) {
            e = (int) value;
        }
    }
}
