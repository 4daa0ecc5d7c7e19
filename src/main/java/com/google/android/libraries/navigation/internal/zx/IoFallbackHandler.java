package com.google.android.libraries.navigation.internal.zx;

import com.google.android.libraries.navigation.internal.aad.ao;
import com.google.android.libraries.navigation.internal.abq.bc;
import com.google.android.libraries.navigation.internal.abq.bm;
import com.google.android.libraries.navigation.internal.abq.l;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.agu.cz;
import com.google.android.libraries.navigation.internal.zu.ad;
import com.google.android.libraries.navigation.internal.zu.ae;
import com.google.android.libraries.navigation.internal.zu.c;
import com.google.android.libraries.navigation.internal.zu.t;

import java.io.IOException;

public final class IoFallbackHandler extends c {
    private final cz source;

    public IoFallbackHandler(cz source) {
        this.source = source;
    }

    /**
     * Only an exception whose cause is a cd takes the fallback path. Any other exception goes to
     * bc.h unchanged.
     */
    @Override // com.google.android.libraries.navigation.internal.zu.c
    public final bm a(IOException exception, ad request) {
        if (!(exception.getCause() instanceof cd)) {
            return bc.h(exception);
        }
        cz source = this.source;
        ae response = request.a;
        // IoExceptionRethrower is registered for IOException.class. When it runs, it rethrows the
        // original exception with the new one attached as suppressed.
        return com.google.android.libraries.navigation.internal.abq.c.i(l.i(bc.i(source), ao.d(new t(response)), response.c_2), IOException.class, new IoExceptionRethrower(exception), com.google.android.libraries.navigation.internal.abq.ae.INSTANCE);
    }
}
