package com.google.android.apps.gmm.base.views.linear;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.function.Function;

/** Makes the circle mask for a width: an opaque disc filling a square bitmap of that width. */
final class a implements Function<Integer, Bitmap> {
    @Override // java.util.function.Function
    public final Bitmap apply(Integer width) {
        Bitmap mask = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        float radius = width / 2f;
        new Canvas(mask).drawCircle(radius, radius, radius, new Paint(Paint.ANTI_ALIAS_FLAG));
        return mask;
    }
}
