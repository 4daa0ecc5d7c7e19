package com.google.android.libraries.navigation.internal.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.libraries.navigation.internal.nl.DrawableViewPropertyValue;
import com.google.android.libraries.navigation.internal.nl.ViewDimensions;
import com.google.android.libraries.navigation.internal.t.ViewValues;
import com.google.android.libraries.navigation.internal.wm.DismissButtonViewModel;
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel;
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel;

import org.junit.Test;

public class UgcCardBindingsTest {
    private final ButtonViewModel button = new ButtonViewModel() {
        @Override
        public CharSequence getText() {
            return "Still there";
        }

        @Override
        public boolean getUseSecondaryButtonStyle() {
            return true;
        }

        @Override
        public Object getUe3Params() {
            return "ue3";
        }

        @Override
        public Object onClick() {
            return "clicked";
        }
    };

    @Test
    public void propertiesReadAndWriteTheCard() {
        UgcCardViewModel card = new UgcCardViewModel("By Ann", "2 min ago", "Crash");
        assertEquals("By Ann", AttributionProperty.INSTANCE.get(card));
        assertEquals("By Ann", AttributionTextProperty.INSTANCE.get(card));
        assertEquals("2 min ago", LastUpdatedProperty.INSTANCE.get(card));
        assertEquals("Crash", ReportDetailsProperty.INSTANCE.get(card));
        DrawableViewPropertyValue icon = new DrawableViewPropertyValue() { };
        DismissButtonViewModel dismiss = new DismissButtonViewModel() { };
        TitleProperty.INSTANCE.set(card, "Crash ahead");
        LocationTextProperty.INSTANCE.set(card, "Main St");
        IconProperty.INSTANCE.set(card, icon);
        DismissButtonProperty.INSTANCE.set(card, dismiss);
        StillThereButtonProperty.INSTANCE.set(card, button);
        assertEquals("Crash ahead", TitleProperty.INSTANCE.get(card));
        assertEquals("Main St", LocationTextProperty.INSTANCE.get(card));
        assertSame(icon, IconProperty.INSTANCE.get(card));
        assertSame(dismiss, DismissButtonProperty.INSTANCE.get(card));
        assertSame(button, StillThereButtonProperty.INSTANCE.get(card));
        assertNull(NotThereButtonProperty.INSTANCE.get(card));
        assertThrows(ClassCastException.class, () -> NotThereButtonProperty.INSTANCE.set(card, "yes"));
        assertNull(card.getNotThereButton());
    }

    @Test
    public void accessorsReadTheButton() {
        assertEquals("Still there", TextAccessor.INSTANCE.apply(button));
        assertEquals(true, SecondaryButtonStyleAccessor.INSTANCE.apply(button));
        assertEquals("ue3", Ue3ParamsAccessor.INSTANCE.apply(button));
        assertEquals("clicked", OnClickAccessor.INSTANCE.apply(button));
    }

    @Test
    public void selectorsFollowTheCardPredicate() {
        UgcCardViewModel card = new UgcCardViewModel(null, null, null);
        card.setStillThereButton(button);
        UgcPanelDefaults defaults = UgcPanelDefaults.INSTANCE;
        assertSame(defaults.getUnmatchedValue(), new ConditionalButtonSelector().apply(card));
        assertEquals(ViewDimensions.of(0), new ConditionalPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(0), new VisibilityPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(56), new ConditionalValueOrDimension().apply(card));
        assertNull(new ConditionalValueSelector().apply(card));
        card.setNotThereButton(button);
        assertSame(defaults.getMatchedValue(), new ConditionalButtonSelector().apply(card));
        assertEquals(ViewDimensions.of(12), new ConditionalPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(12), new VisibilityPaddingSelector().apply(card));
        assertSame(defaults.getMatchedDimension(), new ConditionalValueOrDimension().apply(card));
        assertTrue(new ConditionalValueSelector().apply(card) instanceof ViewValues);
    }
}
