/*
 * Drives the booking popups as JavaScript would: PopupService comes from the app's React packages
 * through ReactTestSupport, and MainActivity is started and resumed as the context's current
 * activity. The first added booking starts MainPager, and later bookings join that pager. The
 * tests cover pages, pagination, actions returned as NewBooking events, removal and the
 * three-minute timeout, plus the separate DialogActivity and DefaultIntro screens. Posted work
 * runs only when the main looper is idled, so each service call is followed by idle() before
 * anything is checked.
 */
package com.mivevio.PopupService;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.soloader.SoLoader;
import com.mivevio.MainActivity;
import com.mivevio.R;
import com.mivevio.ReactTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The booking popups, reached as JS reaches them: PopupService from the app's packages. */
@RunWith(RobolectricTestRunner.class)
public class BookingPopupTest {
    Application app;
    ReactTestSupport rn;
    PopupService service;
    MainActivity main;
    Promise promise = mock(Promise.class);
    /**
     * Each ShadowMediaPlayer in creation order, filled by the create listener set in start; the
     * tests index into it by that order.
     */
    List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controller of the pager that add most recently started, kept so a test can drive that
     * pager's lifecycle.
     */
    ActivityController<MainPager> pagerCtl;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers a 2000 ms length for the new_booking sound; the shadow player needs media info
        // for a source before it can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.new_booking), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SoLoader.setInTestMode();
        // MainActivity is built before the React context so there is an activity to resume;
        // whatever it starts during launch is cleared, so add() sees only the pager intent.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        rn = new ReactTestSupport(app);
        service = rn.module(PopupService.class);
        rn.resume(main);
        // Puts this recording context into the app's ReactInstanceManager, so code that looks up
        // the current React context reaches it.
        rn.attachToHost();
    }

    @After
    public void stop() {
        // Closes the static Arguments mock and resets SoLoader; Mockito's static mock stays
        // registered on this thread until it is closed.
        rn.close();
    }

    static void idle() {
        // Runs what is due on the main looper now; tasks delayed into the future stay queued until
        // the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** JS adds a booking; returns the pager if one was started. */
    MainPager add(String id, String autoAccept, String type) {
        // The first test checks the code C-id and the HTML body; the dialog test checks 'Later
        // trip' as the accept prompt of an advance booking, and another test checks 10:30 as its
        // advance time.
        service.addBookingView(id, "C-" + id, "No", "Yes", "<b>" + id + "</b>", autoAccept, type,
                "Sure?", "Later trip", "10:30", promise);
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Null means no activity was started, as happens when a pager is already open and the
        // booking joins it.
        if (started == null) return null;
        pagerCtl = Robolectric.buildActivity(MainPager.class, started).setup();
        return pagerCtl.get();
    }

    static View page(MainPager pager, int i) {
        // Builds a new view for position i through the adapter rather than reading the ViewPager's
        // children, so any position can be inspected.
        return (View) pager.adapter.instantiateItem(new FrameLayout(pager), i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int vis(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    String ids(List<BookingModel> list) {
        String s = "";
        // Joins the ids with no separator, so '12345' means bookings 1 to 5 in order; this reads
        // unambiguously only because the test ids are single digits.
        for (BookingModel m : list) s += m.getBookingId();
        return s;
    }

    String last(String event) {
        ReadableMap m = rn.last(event);
        // Formats an event as id/action, or as id/status when the map has no action key, giving
        // strings such as 1/true.
        return m.getString("booking_id") + "/" + (m.hasKey("action") ? m.getString("action") : m.getBoolean("status"));
    }

    @Test
    public void addBookingViewOpensPagerThenAddsPages() {
        MainPager pager = add("1", "false", "now");
        verify(promise).resolve("SUCCESS");
        // The pager starts in a new task, single top and clearing above it, and MainActivity plays
        // the fade-in transition.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                pager.getIntent().getFlags());
        assertEquals(android.R.anim.fade_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertTrue(main.getSharedPreferences("MainPager", 0).getBoolean("running", false));
        // Child 0 is the first booking's page, and its WebView received the HTML body unchanged.
        View shown = pager.viewPager.getChildAt(0);
        assertEquals("C-1", text(shown, R.id.BOOKING_CODE));
        assertEquals("<b>1</b>", shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        assertEquals("1/true", last("PopupJobCardSuccess"));

        assertNull(add("2", "false", "now"));
        assertEquals(2, pager.viewPager.getChildCount());
        assertEquals("2/true", last("PopupJobCardSuccess"));
        // Each added booking makes a new player: booking 1's has reached END and booking 2's is
        // playing, and the vibrator was last run for 2000 ms.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(2000, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        // Three minutes of looper time pass with no action, which finishes the pager and ends the
        // last player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(pager.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    @Test
    public void removeBookingViewRemovesPagesThenCloses() {
        MainPager pager = add("1", "true", "now");
        add("2", "true", "now");
        // Removing booking 1 leaves booking 2 alone and shows the given reason as a toast.
        service.removeBookingView("1", "Taken by another driver");
        idle();
        assertEquals("2", ids(pager.models));
        assertEquals("Taken by another driver", ShadowToast.getTextOfLatestToast());
        // Removing the last booking finishes the pager, and destroying it clears the running flag
        // that was set when it opened.
        service.removeBookingView("2", "Cancelled");
        idle();
        assertTrue(pager.isFinishing());
        pagerCtl.pause().stop().destroy();
        assertFalse(main.getSharedPreferences("MainPager", 0).getBoolean("running", true));
    }

    @Test
    public void fivePagesShowAndRemovalPromotesWaitingOne() {
        MainPager pager = add("1", "true", "now");
        // Of bookings 1 to 7, the pager shows five and keeps 6 and 7 waiting in modelsBackup.
        for (int i = 2; i <= 7; i++) add("" + i, "true", "now");
        assertEquals("12345", ids(pager.models));
        assertEquals("67", ids(pager.modelsBackup));
        // Removing 2 promotes the first waiting booking, 6, to the end of the shown list, and the
        // pager lands on position 1.
        service.removeBookingView("2", "");
        idle();
        assertEquals("13456", ids(pager.models));
        assertEquals(1, pager.viewPager.getCurrentItem());
        // Removing a waiting booking only takes it out of modelsBackup; the shown pages stay as
        // they are.
        service.removeBookingView("7", "");
        idle();
        assertEquals("", ids(pager.modelsBackup));
        // With booking 6's last page current, removing it leaves four pages and moves the current
        // item back to 3, the new last index.
        pager.viewPager.setCurrentItem(4);
        service.removeBookingView("6", "");
        idle();
        assertEquals("1345", ids(pager.models));
        assertEquals(3, pager.viewPager.getCurrentItem());
    }

    @Test
    public void pageActionsReachJsAsNewBooking() {
        MainPager pager = add("1", "false", "now");
        add("2", "false", "now");
        // Booking 3 has the advance type and booking 4 has auto-accept set; 1 and 2 are plain
        // manual bookings.
        add("3", "false", "advance");
        add("4", "true", "now");
        // Rejecting page 0 sends 1/reject and drops booking 1, so page 0 becomes booking 2 and
        // page 1 becomes booking 3.
        page(pager, 0).findViewById(R.id.rejectBtn).performClick();
        idle();
        assertEquals("1/reject", last("NewBooking"));
        assertEquals("234", ids(pager.models));
        // Accepting an advance booking first asks with the advance message; the negative button
        // sends nothing, so the last NewBooking event is still 1/reject.
        page(pager, 1).findViewById(R.id.acceptBtn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Later trip", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1/reject", last("NewBooking"));
        page(pager, 1).findViewById(R.id.acceptBtn).performClick();
        // Confirming sends 3/accept and finishes the pager, while pages built through the adapter
        // afterwards still send their events.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("3/accept", last("NewBooking"));
        assertTrue(pager.isFinishing());
        page(pager, 0).findViewById(R.id.acceptBtn).performClick();
        idle();
        assertEquals("2/accept", last("NewBooking"));
        // Accepting did not drop bookings from the models, so page 2 is still booking 4, whose
        // auto-accept flag gives it a view button.
        page(pager, 2).findViewById(R.id.viewBtn).performClick();
        idle();
        assertEquals("4/view", last("NewBooking"));
    }

    @Test
    public void pageShowsButtonsAndAdvanceTimeByFlags() {
        // Booking 1 is auto-accept with the advance type, and booking 2 is manual with the now
        // type.
        MainPager pager = add("1", "true", "advance");
        add("2", "false", "now");
        View auto = page(pager, 0), manual = page(pager, 1);
        assertEquals(View.VISIBLE, vis(auto, R.id.viewBtn));
        assertEquals(View.GONE, vis(auto, R.id.acceptBtn) | vis(auto, R.id.rejectBtn));
        assertEquals("10:30", text(auto, R.id.ADV_TIME));
        assertEquals(View.VISIBLE, vis(auto, R.id.ADV_CONTENT));
        // The header of an auto-accept page is black.
        assertEquals(Color.BLACK, ((ColorDrawable) auto.findViewById(R.id.header).getBackground()).getColor());
        assertEquals(View.GONE, vis(manual, R.id.viewBtn) | vis(manual, R.id.ADV_CONTENT));
        assertEquals(View.VISIBLE, vis(manual, R.id.acceptBtn) | vis(manual, R.id.rejectBtn));
    }

    @Test
    public void paginationPutsNumberBetweenDots() {
        Bundle b = new Bundle();
        b.putString("AUTO_ACCEPT", "true");
        b.putString("TYPE", "now");
        List<BookingModel> models = new ArrayList<>();
        Adapter adapter = new Adapter(models, main);
        // Each case gives the page count, the current position and the expected slots: a digit is
        // a numbered dot, '.' a plain dot, a space a hidden dot, and '-' a hidden pagination row.
        // For example, 5 pages at position 2 show 3 between two dots.
        String[][] cases = {{"1", "0", "-"}, {"2", "0", " 1."}, {"2", "1", ".2 "}, {"3", "0", "1.."},
                {"3", "2", "..3"}, {"5", "2", ".3."}};
        for (String[] c : cases) {
            models.clear();
            // Every model comes from the same bundle, since only the count and the position matter
            // here.
            for (int i = 0; i < Integer.parseInt(c[0]); i++) models.add(new BookingModel(b));
            View page = (View) adapter.instantiateItem(new FrameLayout(main), Integer.parseInt(c[1]));
            String slots = vis(page, R.id.PAGINATION) == View.GONE ? "-" : "";
            for (int id : new int[] {R.id.PAGE_DOT1, R.id.PAGE_DOT2, R.id.PAGE_DOT3}) {
                if (slots.equals("-")) break;
                TextView t = page.findViewById(id);
                slots += t.getVisibility() != View.VISIBLE ? " " : t.length() == 0 ? "." : t.getText();
                // A numbered slot must have the page_number width and an empty one the page_dot
                // width; only visible slots are checked.
                int size = (int) main.getResources().getDimension(t.length() == 0 ? R.dimen.page_dot : R.dimen.page_number);
                if (t.getVisibility() == View.VISIBLE) assertEquals(size, t.getLayoutParams().width);
            }
            assertEquals(c[0] + " pages at " + c[1], c[2], slots);
        }
    }

    @Test
    public void dialogShowsBookingThenActionsOrTimerOrDismissClose() {
        // Each extra is set to its own key in lower case, so a view's text shows which extra
        // filled it; NOTES lands in the NOTE view.
        String[] keys = {"BOOKING_CODE", "GROUP_NAME", "FARE", "BOOKING_TIME", "PAYMENT", "FROM", "FROM_ADD",
                "DESTINATION", "DESTINATION_ADD", "DISTANCE", "NOTES", "REJECT_BTN", "ACCEPT_BTN"};
        int[] views = {R.id.BOOKING_CODE, R.id.GROUP_NAME, R.id.FARE, R.id.BOOKING_TIME, R.id.PAYMENT, R.id.FROM,
                R.id.FROM_ADD, R.id.DESTINATION, R.id.DESTINATION_ADD, R.id.DISTANCE, R.id.NOTE, R.id.rejectBtn,
                R.id.acceptBtn};
        // Advance type, promo on, surge off and an empty campaign flag, which leave the fare and
        // campaign labels hidden.
        Intent full = new Intent(app, DialogActivity.class).putExtra("TYPE", "advance")
                .putExtra("HAS_PROMO", "true").putExtra("HAS_SURGE", "false").putExtra("HAS_CAMPAIGN", "");
        for (String k : keys) full.putExtra(k, k.toLowerCase());
        ActivityController<DialogActivity> shownCtl = Robolectric.buildActivity(DialogActivity.class, full).setup();
        DialogActivity shown = shownCtl.get();
        View d = shown.getWindow().getDecorView();
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i].toLowerCase(), text(d, views[i]));
        assertEquals(View.VISIBLE, vis(d, R.id.ADVANCE_BOOKING) | vis(d, R.id.PROMO_LABEL) | vis(d, R.id.BOOKING_LABEL)
                | vis(d, R.id.PASSENGER_NOTE));
        assertEquals(View.GONE, vis(d, R.id.FARE_LABEL) | vis(d, R.id.CAMPAIGN_LABEL));
        // The dialog's sound is the first player created in this test, and it is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        d.findViewById(R.id.acceptBtn).performClick();
        idle();
        assertEquals("accept", rn.last("NewBooking").getString("action"));
        assertTrue(shown.isFinishing());
        shownCtl.pause().stop().destroy();
        // After destroy, the dialog's receiver is no longer registered with the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == shown.mReceiver));

        Intent plain = new Intent(app, DialogActivity.class).putExtra("TYPE", "now")
                .putExtra("HAS_PROMO", "false").putExtra("HAS_SURGE", "false").putExtra("HAS_CAMPAIGN", "false");
        DialogActivity timed = Robolectric.buildActivity(DialogActivity.class, plain).setup().get();
        d = timed.getWindow().getDecorView();
        // ANDing the visibilities equals GONE only when all three views are GONE.
        assertEquals(View.GONE, vis(d, R.id.ADVANCE_BOOKING) & vis(d, R.id.BOOKING_LABEL) & vis(d, R.id.PASSENGER_NOTE));
        // With no action, three minutes of looper time finish the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(timed.isFinishing());
        // A dialog started without extras still finishes on the POPUP_DISMISS broadcast sent to
        // this package.
        DialogActivity dismissed = Robolectric.buildActivity(DialogActivity.class).setup().get();
        app.sendBroadcast(new Intent("android.intent.action.POPUP_DISMISS").setPackage(app.getPackageName()));
        idle();
        assertTrue(dismissed.isFinishing());
    }

    @Test
    public void showPopupOpensIntroThatAddsSlides() {
        service.showPopup();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<DefaultIntro> intro = Robolectric.buildActivity(DefaultIntro.class, started).setup();
        List<androidx.fragment.app.Fragment> slides = intro.get().getSlides();
        assertEquals(1, slides.size());
        assertNotNull(slides.get(0).requireView().findViewById(R.id.DESTINATION_ADD));
        // The AddBooking broadcast and the new intent both grow the same list that getSlides
        // returned, and the third slide is a SampleSlide.
        app.sendBroadcast(new Intent("AddBooking").setPackage(app.getPackageName()));
        idle();
        assertEquals(2, slides.size());
        intro.newIntent(new Intent(app, DefaultIntro.class));
        assertEquals(3, slides.size());
        assertTrue(slides.get(2) instanceof SampleSlide);
    }
}
