package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.f.j;
import com.google.common.collect.MapMaker;

import java.util.Map;

public final class CircularMaskedLinearLayout extends LinearLayout {
    private static final Map<Integer, Bitmap> MASKS_BY_WIDTH;
    private static final Paint MASK_PAINT;
    private Rect contentRect;
    public int b;
    public int c;
    public Bitmap a;

    public CircularMaskedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularMaskedLinearLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // The DST_IN mask needs an offscreen layer so it clears only this view's pixels, not what
        // lies behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, j.k, style, 0);
        this.b = attributes.getColor(j.l, 0);
        this.c = getResources().getDimensionPixelSize(com.google.android.libraries.navigation.internal.f.c.a);
        attributes.recycle();
    }

    private final void a(int right, int bottom) {
        this.contentRect = new Rect(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
    }

    @Override // android.view.ViewGroup
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before the view has a width.
        if (getWidth() == 0) {
            return;
        }
        // contentRect is the padded content rect; onSizeChanged rebuilds it on resize.
        if (this.contentRect == null) {
            a(getWidth(), getHeight());
        }
        // Mask the children with a cached circle bitmap for the current width
        canvas.drawBitmap(MASKS_BY_WIDTH.computeIfAbsent(getWidth(), new a()), (Rect) null, this.contentRect, MASK_PAINT);
        if (this.b != 0) {
            int width = getWidth();
            // Redraw the ring bitmap only when it is missing or of another width
            if (this.a == null || this.a.getWidth() != width) {
                int strokeWidth = this.c;
                // The ring bitmap is square at the view width and is reused while the width stays
                // the same.
                Bitmap ringBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas ringCanvas = new Canvas(ringBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(this.b);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                float center = width / 2;
                // Inset by half the stroke so the ring stays inside the bitmap. Example: width
                // 100, stroke 4 gives center 50, radius 96/2 + 0.5 = 48.5.
                ringCanvas.drawCircle(center, center, ((width - strokeWidth) / 2) + 0.5f, paint);
                this.a = ringBitmap;
            }
            canvas.drawBitmap(this.a, (Rect) null, this.contentRect, new Paint());
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        a(w, h);
    }

    static {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps existing pixels only where the mask bitmap is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        MASK_PAINT = paint;
        MASKS_BY_WIDTH = new MapMaker().weakValues().makeMap();
    }
}
