/*
 * Tests three custom layouts. Before each test one shared layout resource is inflated; each test
 * then forces measure and layout at a fixed width and checks max lines, clip tags, child bounds,
 * focusables or the sequence of drawing calls. The expandable text is expected to switch between
 * two lines and unlimited lines on click. The circular layout is expected to draw its children,
 * then a mask bitmap with DST_IN, then a second bitmap. The clipping layout is expected to tag
 * overflowing children and remove them from focus search.
 */
package com.google.android.apps.gmm.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.apps.gmm.base.views.core.ExpandableTextView;
import com.google.android.apps.gmm.base.views.linear.CircularMaskedLinearLayout;
import com.google.android.apps.gmm.base.views.linear.ClippingLinearLayout;
import com.mivevio.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates the GMM views from a layout, then measures, lays out or draws them. */
@RunWith(RobolectricTestRunner.class)
public class GmmViewsTest {
    /**
     * Inflated again before every test, so changes one test makes to the views never reach the
     * next.
     */
    private ViewGroup root;

    @Before
    public void inflate() {
        // With a null parent the root is attached to no window and is never laid out by the
        // system, so the tests measure and place it themselves.
        root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.gmm_views, null);
    }

    /**
     * The width is fixed exactly while the height may grow as needed. The view is then placed at
     * the origin at its measured size, which sets the left, top, right and bottom values the tests
     * read.
     */
    private static void layOut(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void expandableTextCollapsesExpandsOnClickAndStaysWhenLocked() {
        ExpandableTextView text = root.findViewById(R.id.expandable_text);
        layOut(text, 100);
        int collapsed = text.getMeasuredHeight();
        // Collapsed means two lines. After one click the limit is expected to be
        // Integer.MAX_VALUE, and the text must measure taller at the same width of 100.
        assertEquals(2, text.getMaxLines());

        text.performClick();
        layOut(text, 100);
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertTrue(text.getMeasuredHeight() > collapsed);

        // While a is true, a click is expected to leave the unlimited limit unchanged. After a is
        // cleared, the next click brings the height back to the first collapsed value.
        text.a = true;
        text.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.a = false;
        text.performClick();
        layOut(text, 100);
        assertEquals(collapsed, text.getMeasuredHeight());
    }

    @Test
    public void circularMaskDrawsChildrenThroughMaskThenRing() {
        CircularMaskedLinearLayout circle = root.findViewById(R.id.circular_masked);
        // The whole root is laid out, not only circle, so circle's bounds come from its place in
        // the inflated layout.
        layOut(root, 100);
        List<String> calls = new ArrayList<>();
        // Records the drawing calls instead of painting them: rectangles by paint colour in hex,
        // bitmaps by size, destination rectangle and blend mode.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect rect, Paint paint) {
                calls.add("child " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                calls.add(bitmap.getWidth() + "x" + bitmap.getHeight() + " " + dst.toShortString() + " " + paint.getBlendMode());
            }
        };
        circle.draw(canvas);
        // Expected order: one green child rectangle; then a 100 by 100 bitmap drawn into
        // [10,10][90,90] with DST_IN, which keeps what is already drawn only where that bitmap is
        // opaque; then a second bitmap with no blend mode.
        assertEquals(List.of("child ff00ff00", "100x100 [10,10][90,90] DST_IN", "100x100 [10,10][90,90] null"), calls);

        // With b set to 0, a draw is expected to make two recorded calls instead of three.
        circle.b = 0;
        calls.clear();
        circle.draw(canvas);
        assertEquals(2, calls.size());
    }

    private static List<View> focusables(ViewGroup group) {
        ArrayList<View> views = new ArrayList<>();
        // FOCUSABLES_ALL ignores touch mode, so an empty result means nothing in the subtree can
        // take focus.
        group.addFocusables(views, View.FOCUS_FORWARD, View.FOCUSABLES_ALL);
        return views;
    }

    @Test
    public void clippingHidesOverflowLaysFlaggedOverLastFitAndDropsFocusables() {
        ClippingLinearLayout clipping = root.findViewById(R.id.clipping);
        View overflowing = clipping.getChildAt(1);
        View flagged = clipping.getChildAt(2);
        // Child 1 is the one that overflows at width 100. Tagging it with ClippingLinearLayout.a
        // before layout lets it be clipped, which the next test shows by leaving the tag off.
        overflowing.setTag(ClippingLinearLayout.a, true);
        layOut(root, 100);

        assertEquals(Boolean.TRUE, overflowing.getTag(R.id.clipped));
        assertEquals(Boolean.FALSE, clipping.getChildAt(0).getTag(R.id.clipped));
        // The flagged child 2 is expected to span 0 to 60 across and 0 to 10 down, laid over child
        // 0 instead of following it in the row.
        assertEquals(new Rect(0, 0, 60, 10), new Rect(flagged.getLeft(), flagged.getTop(), flagged.getRight(), flagged.getBottom()));
        // The only focusable sits inside child 1, so clipping child 1 is expected to remove it
        // from both the focus search and hasFocusable.
        assertTrue(focusables(clipping).isEmpty());
        assertFalse(clipping.hasFocusable());
    }

    @Test
    public void clippingRules() {
        ClippingLinearLayout clipping = root.findViewById(R.id.clipping);
        View overflowing = clipping.getChildAt(1);
        View flagged = clipping.getChildAt(2);
        // Without the opt-in an overflowing child stays, but is not the one flagged children cover.
        layOut(clipping, 100);
        // Without the tag, child 1 is marked as not clipped and flagged still ends at 60.
        assertEquals(Boolean.FALSE, overflowing.getTag(R.id.clipped));
        assertEquals(60, flagged.getRight());
        // The one focusable is the first child inside child 1, so it stays reachable as long as
        // child 1 is not clipped.
        assertEquals(List.of(((ViewGroup) overflowing).getChildAt(0)), focusables(clipping));
        assertTrue(clipping.hasFocusable());

        // When no child fits, flagged children are clipped too.
        clipping.getChildAt(0).setTag(ClippingLinearLayout.a, true);
        overflowing.setTag(ClippingLinearLayout.a, true);
        // With focus of its own, flagged can only be missing from the empty list below if it was
        // clipped too.
        flagged.setFocusable(true);
        // At width 40 child 0 is expected not to fit either, so no child fits.
        layOut(clipping, 40);
        assertEquals(Boolean.TRUE, clipping.getChildAt(0).getTag(R.id.clipped));
        assertTrue(focusables(clipping).isEmpty());
    }
}
