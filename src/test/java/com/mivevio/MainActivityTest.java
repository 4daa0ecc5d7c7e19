/*
 * Runs the app's launch under Robolectric and checks what starting MainActivity leaves behind: the
 * MainPager running flag cleared, a request for fine and coarse location, and a dialog on screen.
 * SoLoader goes into test mode before the activity is built and is reset in tearDown, so no loader
 * state carries into the next test.
 */
package com.mivevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android would: MainApplication from the manifest, then MainActivity. Prints
 * what the screen shows and the state the start set.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        SoLoader.deinitForTest();
    }

    @Test
    public void startRequestsLocationAndShowsTerms() {
        SoLoader.setInTestMode();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The default is true, so reading false shows the start actually wrote false, rather than
        // leaving the key absent.
        boolean running = activity.getSharedPreferences("MainPager", 0).getBoolean("running", true);
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Null when no dialog was shown; the printing below checks for that, while the final
        // assertion calls isShowing on it directly.
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName()
                + " / " + activity.getClass().getSimpleName());
        System.out.println("MainPager running flag: " + running);
        System.out.println("Location permission requested: " + String.join(", ", requested));
        System.out.println("Dialog on screen: " + (terms != null && terms.isShowing()));
        if (terms != null) {
            System.out.println("  title: " + shadowOf(terms).getTitle());
            System.out.println("  message: " + shadowOf(terms).getMessage());
            // Reading both buttons expects the dialog to have a negative and a positive button.
            System.out.println("  buttons: " + terms.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                    + " | " + terms.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        }

        assertFalse(running);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requested);
        assertTrue(terms.isShowing());
        // Takes the activity through pause, stop and destroy, so its teardown runs inside the
        // test.
        controller.pause().stop().destroy();
    }
}
