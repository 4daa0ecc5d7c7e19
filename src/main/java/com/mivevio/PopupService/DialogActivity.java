/*
 * Shows one booking offer as a full-screen popup that can appear over the lock screen and wake the
 * display, plays a notification sound, and fills its views from the launch intent's extras. Accept
 * and reject send an "android.intent.action.POPUP" broadcast limited to this app's package, then
 * stop the sound and close. A POPUP_DISMISS broadcast or a 180000 ms timer also closes the popup.
 * When the running activity gets a new intent, onNewIntent repeats the window flags, the sound and
 * the view binding from that intent and restarts the timer, so the same window then shows the
 * newer booking. The receiver and timer set up in onCreate are torn down in onDestroy.
 */
package com.mivevio.PopupService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.mivevio.R;

public class DialogActivity extends AppCompatActivity {

    /**
     * These hold the extras last shown; each bind overwrites them, and a missing key leaves null.
     */
    String booking_code = "";
    String groupName = "";
    String fare = "";
    String bookingTime = "";
    String type = "";
    String payment_method = "";
    String fromName = "";
    String fromAdd = "";
    String destinationName = "";
    String destinationAdd = "";
    String distance = "";
    String hasPromo = "";
    String hasSurge = "";
    String hasCampaign = "";
    String notes = "";
    String rejectBtn = "";
    String acceptBtn = "";
    /**
     * At most one player exists at a time, because stopPlaying releases it and sets it to null
     * before each new create.
     */
    private MediaPlayer bookingMP;
    private AudioManager mAudioManager;
    /**
     * The auto-close delay in milliseconds: 180000 ms is three minutes.
     */
    Long autoCloseTimer = 180000L;

    /**
     * Any broadcast that matches the POPUP_DISMISS filter closes the popup, and its content is
     * ignored.
     */
    final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            finish();
        }
    };

    // Handler
    Handler handlerFinish = new Handler();
    /**
     * Posted at the end of onCreate and posted again by onNewIntent; onDestroy removes it so it
     * cannot fire after the activity is gone.
     */
    Runnable runnableFinish = new Runnable() {
        public void run() {
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //request NO TITLE
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title request above has to come before any content is set, which super.onCreate
        // and setContentView then do.
        super.onCreate(savedInstanceState);
        //ATTACH RECEIVER
        IntentFilter receiverFilter = new IntentFilter ("android.intent.action.POPUP_DISMISS");
        // Android 14 and later require the exported flag for runtime receivers in apps that target
        // it; NOT_EXPORTED shuts out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 or higher
            registerReceiver(mReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, receiverFilter);
        }

        // Both branches let the window draw behind the system bars, so the layout itself must
        // allow for insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 (API level 30)
            getWindow().setDecorFitsSystemWindows(false); // Trigger edge-to-edge mode
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        //SHOW OVER SCREEN & ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView (R.layout.activity_dialog);

        // Releases any earlier player; on a fresh activity bookingMP is still null, so nothing
        // happens.
        stopPlaying();
        
        //VOLUME METHODS
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);          //MAX VOLUME DEVICE
        // Sets the whole media stream to 7 steps below its maximum, so a maximum of 15 gives 8;
        // the flag 0 shows no volume UI.
        int volumeLevel = maxVolume - 7;
        mAudioManager.setStreamVolume (AudioManager.STREAM_MUSIC, volumeLevel,0);
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once; with looping off, the sound plays once.
        bookingMP = MediaPlayer.create(getApplicationContext(), R.raw.new_booking);    //NOTIFICATION MEDIAPLAYER
        bookingMP.setLooping(false);
        bookingMP.start();

        // With no extras the layout keeps its default texts. With extras, TYPE, HAS_PROMO,
        // HAS_SURGE and HAS_CAMPAIGN must be present, because equals is called on each of them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            booking_code = extras.getString("BOOKING_CODE");
            TextView BOOKING_CODE = findViewById(R.id.BOOKING_CODE);
            BOOKING_CODE.setText(booking_code);
            groupName = extras.getString("GROUP_NAME");
            TextView GROUP_NAME = findViewById(R.id.GROUP_NAME);
            GROUP_NAME.setText(groupName);
            fare = extras.getString("FARE");
            TextView FARE = findViewById(R.id.FARE);
            FARE.setText(fare);
            // show/hide advance booking
            type = extras.getString("TYPE");
            RelativeLayout ADVANCE_BOOKING = findViewById(R.id.ADVANCE_BOOKING);
            ADVANCE_BOOKING.setVisibility(type.equals("advance") ? View.VISIBLE : View.GONE);
            // show/hide promo
            hasPromo = extras.getString("HAS_PROMO");
            TextView PROMO_LABEL = findViewById(R.id.PROMO_LABEL);
            PROMO_LABEL.setVisibility(hasPromo.equals("true") ? View.VISIBLE : View.GONE);
            // show/hide fare
            hasSurge = extras.getString("HAS_SURGE");
            TextView FARE_LABEL = findViewById(R.id.FARE_LABEL);
            FARE_LABEL.setVisibility(hasSurge.equals("true") ? View.VISIBLE : View.GONE);
            // show/hide campaign
            hasCampaign = extras.getString("HAS_CAMPAIGN");
            TextView CAMPAIGN_LABEL = findViewById(R.id.CAMPAIGN_LABEL);
            CAMPAIGN_LABEL.setVisibility(hasCampaign.equals("true") ? View.VISIBLE : View.GONE);
            LinearLayout BOOKING_LABEL = findViewById(R.id.BOOKING_LABEL);
            // The label row is hidden only when all three flags are exactly "false"; for example,
            // HAS_PROMO "true" with the other two "false" shows the row with just the promo label.
            BOOKING_LABEL.setVisibility(hasPromo.equals("false") && hasSurge.equals("false") && hasCampaign.equals("false") ? View.GONE : View.VISIBLE);
            notes = extras.getString("NOTES");
            TextView NOTE = findViewById(R.id.NOTE);
            NOTE.setText(notes);
            LinearLayout PASSENGER_NOTE = findViewById(R.id.PASSENGER_NOTE);
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty NOTES value hides
            // the note block.
            PASSENGER_NOTE.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
            bookingTime = extras.getString("BOOKING_TIME");
            TextView BOOKING_TIME = findViewById(R.id.BOOKING_TIME);
            BOOKING_TIME.setText(bookingTime);
            payment_method = extras.getString("PAYMENT");
            TextView PAYMENT = findViewById(R.id.PAYMENT);
            PAYMENT.setText(payment_method);
            fromName = extras.getString("FROM");
            TextView FROM = findViewById(R.id.FROM);
            FROM.setText(fromName);
            fromAdd = extras.getString("FROM_ADD");
            TextView FROM_ADD = findViewById(R.id.FROM_ADD);
            FROM_ADD.setText(fromAdd);
            destinationName = extras.getString("DESTINATION");
            TextView DESTINATION = findViewById(R.id.DESTINATION);
            DESTINATION.setText(destinationName);
            destinationAdd = extras.getString("DESTINATION_ADD");
            TextView DESTINATION_ADD = findViewById(R.id.DESTINATION_ADD);
            DESTINATION_ADD.setText(destinationAdd);
            distance = extras.getString("DISTANCE");
            TextView DISTANCE = findViewById(R.id.DISTANCE);
            DISTANCE.setText(distance);
            rejectBtn = extras.getString("REJECT_BTN");
            Button button_reject = findViewById(R.id.rejectBtn);
            button_reject.setText(rejectBtn);
            acceptBtn = extras.getString("ACCEPT_BTN");
            Button button_accept = findViewById(R.id.acceptBtn);
            button_accept.setText(acceptBtn);
        }

        // signal on key
        final Button button_accept = findViewById(R.id.acceptBtn);
        button_accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The broadcast carries only the action and no booking data, and setPackage keeps
                // it inside this app.
                Intent intent = new Intent("android.intent.action.POPUP").putExtra("action", "accept")
                        .setPackage(getPackageName());
                getApplicationContext().sendBroadcast(intent);
                // The sound stops before finish, so it cannot outlast the choice.
                stopPlaying();
                finish();
            }

        });

        final Button button_reject = findViewById(R.id.rejectBtn);
        button_reject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //cancel screen
                Intent intent = new Intent("android.intent.action.POPUP").putExtra("action", "reject")
                        .setPackage(getPackageName());
                getApplicationContext().sendBroadcast(intent);
                stopPlaying();
                finish();
            }

        });
        // Starts the auto-close countdown: if nothing else closes the popup within 180000 ms,
        // finish runs.
        handlerFinish.postDelayed(runnableFinish, autoCloseTimer);
    }

    /**
     * Stops the player while playing and releases it, also once its sound has already ended.
     */
    protected void stopPlaying() {
        if (bookingMP != null) {
            if (bookingMP.isPlaying()) {
                bookingMP.stop();
            }
            // Setting the field to null makes a second call do nothing, so the buttons, onStop and
            // onNewIntent can each call this without releasing the player twice.
            bookingMP.release();
            bookingMP = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing activity stops the sound; an activity that is merely stopped keeps
        // playing until the sound ends.
        if (isFinishing()) {
            stopPlaying();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration and the timer from onCreate; without removeCallbacks the pending
        // runnable would still run later.
        unregisterReceiver(mReceiver);
        handlerFinish.removeCallbacks(runnableFinish);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flags are added again so a popup that is already open wakes the screen and shows
        // over the lock screen for the new booking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Stops and frees the current sound so it plays again from the start.
        stopPlaying();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);          //MAX VOLUME DEVICE
        // Here the volume is 5 below the maximum, two steps louder than onCreate sets it; with a
        // maximum of 15 that gives 10.
        int volumeLevel = maxVolume - 5;
        mAudioManager.setStreamVolume (AudioManager.STREAM_MUSIC, volumeLevel,0);
        bookingMP = MediaPlayer.create(getApplicationContext(), R.raw.new_booking);    //NOTIFICATION MEDIAPLAYER
        bookingMP.setLooping(false);
        bookingMP.start();

        // The extras come from the intent passed in, not from getIntent(), which still returns the
        // launch intent because setIntent is not called here.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            booking_code = extras.getString("BOOKING_CODE");
            TextView BOOKING_CODE = findViewById(R.id.BOOKING_CODE);
            BOOKING_CODE.setText(booking_code);
            groupName = extras.getString("GROUP_NAME");
            TextView GROUP_NAME = findViewById(R.id.GROUP_NAME);
            GROUP_NAME.setText(groupName);
            fare = extras.getString("FARE");
            TextView FARE = findViewById(R.id.FARE);
            FARE.setText(fare);
            // show/hide advance booking
            type = extras.getString("TYPE");
            RelativeLayout ADVANCE_BOOKING = findViewById(R.id.ADVANCE_BOOKING);
            ADVANCE_BOOKING.setVisibility(type.equals("advance") ? View.VISIBLE : View.GONE);
            // show/hide promo
            hasPromo = extras.getString("HAS_PROMO");
            TextView PROMO_LABEL = findViewById(R.id.PROMO_LABEL);
            PROMO_LABEL.setVisibility(hasPromo.equals("true") ? View.VISIBLE : View.GONE);
            // show/hide fare
            hasSurge = extras.getString("HAS_SURGE");
            TextView FARE_LABEL = findViewById(R.id.FARE_LABEL);
            FARE_LABEL.setVisibility(hasSurge.equals("true") ? View.VISIBLE : View.GONE);
            // show/hide campaign
            hasCampaign = extras.getString("HAS_CAMPAIGN");
            TextView CAMPAIGN_LABEL = findViewById(R.id.CAMPAIGN_LABEL);
            CAMPAIGN_LABEL.setVisibility(hasCampaign.equals("true") ? View.VISIBLE : View.GONE);
            LinearLayout BOOKING_LABEL = findViewById(R.id.BOOKING_LABEL);
            BOOKING_LABEL.setVisibility(hasPromo.equals("false") && hasSurge.equals("false") && hasCampaign.equals("false") ? View.GONE : View.VISIBLE);

            notes = extras.getString("NOTES");
            TextView NOTE = findViewById(R.id.NOTE);
            NOTE.setText(notes);
            LinearLayout PASSENGER_NOTE = findViewById(R.id.PASSENGER_NOTE);
            PASSENGER_NOTE.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
            bookingTime = extras.getString("BOOKING_TIME");
            TextView BOOKING_TIME = findViewById(R.id.BOOKING_TIME);
            BOOKING_TIME.setText(bookingTime);
            payment_method = extras.getString("PAYMENT");
            TextView PAYMENT = findViewById(R.id.PAYMENT);
            PAYMENT.setText(payment_method);
            fromName = extras.getString("FROM");
            TextView FROM = findViewById(R.id.FROM);
            FROM.setText(fromName);
            fromAdd = extras.getString("FROM_ADD");
            TextView FROM_ADD = findViewById(R.id.FROM_ADD);
            FROM_ADD.setText(fromAdd);
            destinationName = extras.getString("DESTINATION");
            TextView DESTINATION = findViewById(R.id.DESTINATION);
            DESTINATION.setText(destinationName);
            destinationAdd = extras.getString("DESTINATION_ADD");
            TextView DESTINATION_ADD = findViewById(R.id.DESTINATION_ADD);
            DESTINATION_ADD.setText(destinationAdd);
            distance = extras.getString("DISTANCE");
            TextView DISTANCE = findViewById(R.id.DISTANCE);
            DISTANCE.setText(distance);
            rejectBtn = extras.getString("REJECT_BTN");
            Button button_reject = findViewById(R.id.rejectBtn);
            button_reject.setText(rejectBtn);
            acceptBtn = extras.getString("ACCEPT_BTN");
            Button button_accept = findViewById(R.id.acceptBtn);
            button_accept.setText(acceptBtn);
        }
        // Cancelling before posting again restarts the countdown, so the popup stays open for
        // 180000 ms after the latest booking rather than closing on the earlier timer.
        handlerFinish.removeCallbacks(runnableFinish);
        handlerFinish.postDelayed(runnableFinish, autoCloseTimer);
    }
}
