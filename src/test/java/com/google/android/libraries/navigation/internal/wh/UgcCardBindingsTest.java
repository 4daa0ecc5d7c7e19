/*
 * Checks the Kotlin property objects and accessor objects that read and write a UgcCardViewModel,
 * then the selectors that choose a button, padding, a dimension or a value for a card. The first
 * test reads the three constructor strings back and round-trips each writable property. It then
 * stubs one mock ButtonViewModel for the accessors. The second test checks each selector twice:
 * first with only the still-there button set, then after the not-there button is added.
 */
package com.google.android.libraries.navigation.internal.wh;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.google.android.libraries.navigation.internal.nl.DrawableViewPropertyValue;
import com.google.android.libraries.navigation.internal.nl.ViewDimensions;
import com.google.android.libraries.navigation.internal.t.ViewValues;
import com.google.android.libraries.navigation.internal.wm.DismissButtonViewModel;
import com.google.android.libraries.navigation.internal.wo.ButtonViewModel;
import com.google.android.libraries.navigation.internal.wo.UgcCardViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import org.junit.Test;

public class UgcCardBindingsTest {
    /**
     * One mock serves the still-there and not-there properties and all four accessors, so the
     * stubs added later in the first test apply to it everywhere.
     */
    private final ButtonViewModel button = mock(ButtonViewModel.class);

    @Test
    public void propertiesAndAccessors() {
        // The constructor arguments land as attribution, last-updated and report details in that
        // order, and both attribution properties read the same value.
        var card = new UgcCardViewModel("By Ann", "2 min", "Crash");
        assertEquals("By Ann", AttributionProperty.INSTANCE.get(card));
        assertEquals("By Ann", AttributionTextProperty.INSTANCE.get(card));
        assertEquals("2 min", LastUpdatedProperty.INSTANCE.get(card));
        assertEquals("Crash", ReportDetailsProperty.INSTANCE.get(card));
        roundTrip(TitleProperty.INSTANCE, card, "Ahead");
        roundTrip(LocationTextProperty.INSTANCE, card, "Main St");
        roundTrip(IconProperty.INSTANCE, card, mock(DrawableViewPropertyValue.class));
        roundTrip(DismissButtonProperty.INSTANCE, card, mock(DismissButtonViewModel.class));
        roundTrip(StillThereButtonProperty.INSTANCE, card, button);
        roundTrip(NotThereButtonProperty.INSTANCE, card, button);
        // These stubs come after the round trips, so the properties only store the mock and never
        // call it. Nothing is stubbed for a secondary style, and false is what that accessor
        // returns for this mock.
        when(button.getText()).thenReturn("Yes");
        when(button.getUe3Params()).thenReturn("ue3");
        when(button.onClick()).thenReturn("clicked");
        assertEquals("Yes", TextAccessor.INSTANCE.apply(button));
        assertEquals(false, SecondaryButtonStyleAccessor.INSTANCE.apply(button));
        assertEquals("ue3", Ue3ParamsAccessor.INSTANCE.apply(button));
        assertEquals("clicked", OnClickAccessor.INSTANCE.apply(button));
    }

    /**
     * Writes through the property reference and expects the very same instance back, so a setter
     * that copied or wrapped the value would fail assertSame.
     */
    private static void roundTrip(MutablePropertyReference1Impl property, Object card, Object value) {
        property.set(card, value);
        assertSame(value, property.get(card));
    }

    @Test
    public void selectorsFollowThePredicate() {
        // With only the still-there button set, every selector gives its unmatched result: the
        // panel's unmatched value, zero padding, a dimension of 56 and null.
        var card = new UgcCardViewModel(null, null, null);
        card.setStillThereButton(button);
        var panel = UgcPanelDefaults.INSTANCE;
        assertSame(panel.getUnmatchedValue(), new ConditionalButtonSelector().apply(card));
        assertEquals(ViewDimensions.of(0), new ConditionalPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(0), new VisibilityPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(56), new ConditionalValueOrDimension().apply(card));
        assertNull(new ConditionalValueSelector().apply(card));
        // Adding the not-there button switches every selector: the matched panel value, padding
        // 12, dimension 48 and a ViewValues instance.
        card.setNotThereButton(button);
        assertSame(panel.getMatchedValue(), new ConditionalButtonSelector().apply(card));
        assertEquals(ViewDimensions.of(12), new ConditionalPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(12), new VisibilityPaddingSelector().apply(card));
        assertEquals(ViewDimensions.of(48), new ConditionalValueOrDimension().apply(card));
        assertTrue(new ConditionalValueSelector().apply(card) instanceof ViewValues);
    }
}
