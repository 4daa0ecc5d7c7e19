// Stand-in for the fetch-tile request message: the tiles asked for (field 1, repeated).
package com.google.android.libraries.navigation.internal.aex;

import com.google.android.libraries.navigation.internal.agq.d;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;

import java.util.ArrayList;
import java.util.List;

public final class b extends bj {
    public static final b a = new b();
    public final List<d> b = new ArrayList<>();

    @Override
    protected bj n() {
        return new b();
    }

    @Override
    protected void f(int number, long value, byte[] data) throws cd {
        if (number == 1 && data != null) {
            b.add((d) bj.v(d.a, data, 0, data.length, as.b()));
        }
    }
}
