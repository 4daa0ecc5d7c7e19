/*
 * Shows incoming bookings as swipeable pages in a full-screen activity that can appear over the
 * lock screen, sounding and vibrating when a booking is shown and closing itself after a timeout.
 * The first booking comes from the launching intent's extras, and later ones arrive as
 * "addBookingView" broadcasts. At most five are shown in models, and the rest wait in
 * modelsBackup; they are promoted in arrival order as shown ones are removed. Removals arrive as
 * "removeBookingView" broadcasts and user choices as "updateBookingView" broadcasts. Choices are
 * reported back as "android.intent.action.POPUP" broadcasts, and each new booking is announced to
 * the JS side as a "PopupJobCardSuccess" event. On destroy it clears the "running" preference that
 * PopupService reads to decide whether to broadcast to this activity or start it.
 */
package com.mivevio.PopupService;

import android.animation.ArgbEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivevio.R;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class MainPager extends AppCompatActivity {
    /**
     * Bookings currently shown as pages, capped at five by addReceiver. The same list object is
     * handed to the Adapter, so edits here show up after notifyDataSetChanged.
     */
    List<BookingModel> models = new ArrayList<>();
    /**
     * Overflow queue for bookings beyond the five shown. The head is moved into models whenever a
     * shown booking is removed.
     */
    List<BookingModel> modelsBackup = new ArrayList<>();
    ViewPager viewPager;
    Adapter adapter;

    Integer[] colors = null;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private Vibrator vibrator;
    private AudioManager mAudioManager;
    private MediaPlayer bookingMP;
    /**
     * Close timeout in milliseconds: 3 * 60 * 1000 = 180000, which is three minutes.
     */
    Long autoCloseTimer = 3*60*1000L;

    /**
     * Linear search for the first item whose booking id equals the given one, returning its index,
     * or -1 when the list is empty or has no match.
     */
    public int findModel(List<BookingModel> list, String bookingId){
        int count = 0;
        for(BookingModel item : list){
            if (item.getBookingId().equals(bookingId)){
                return count;
            }
            count++;
        }
        return -1;
    }

    final BroadcastReceiver addReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle =  intent.getExtras();
            BookingModel newBooking = new BookingModel(bundle);
            String newBookingId = bundle.getString("BOOKING_ID");
            // A booking already in either list is not added again, but the close timer below is
            // still reset for it.
            int modelFound = findModel(models,newBookingId);
            int modelBackupFound = findModel(modelsBackup,newBookingId);
            String autoAccept = newBooking.getIsAutoAccept();

            if(modelFound < 0 && modelBackupFound <0){
                // For example, with five pages shown, a sixth booking goes only to the backup
                // queue and plays no sound until it is promoted.
                if (models.size() < 5){
                    models.add(newBooking);
                    adapter.notifyDataSetChanged();
                    stopPlaying();
                    startPlaying();
                }else{
                    modelsBackup.add(newBooking);
                }
                // The JS event is sent for queued bookings as well as shown ones.
                processJobCardShow(newBookingId);
            }
            // Each add cancels any pending close. A new close is scheduled only when auto-accept
            // is exactly "false", so any other value leaves no timer pending.
            handlerFinish.removeCallbacks(runnableFinish);
            if (autoAccept.equals("false")){
                handlerFinish.postDelayed(runnableFinish,autoCloseTimer);
            }
        }
    };

    final BroadcastReceiver removeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle =  intent.getExtras();
            String removeBookingId = bundle.getString("BOOKING_ID");
            int modelFound = findModel(models,removeBookingId);
            int modelBackupFound = findModel(modelsBackup,removeBookingId);
            if (modelFound > -1){
                models.remove(modelFound);
                if (modelsBackup.size() > 0 ){
                    // The oldest queued booking is appended to the end of the pages, so the count
                    // stays at five while the queue has entries.
                    BookingModel tempModelToAdd = modelsBackup.remove(0);
                    models.add(tempModelToAdd);
                }
                adapter.notifyDataSetChanged();
                // Keeps the same index unless it fell off the end. For example, with three pages,
                // removing index 2 and nothing queued leaves two pages, so page 1 is selected. If
                // a queued booking was promoted, index 2 now shows that booking.
                int newCurrentModel = (modelFound >= models.size()) ? models.size() -1 : modelFound;
                if (newCurrentModel > -1){
                    viewPager.setCurrentItem(newCurrentModel);
                }
            }else if(modelBackupFound > -1){
                modelsBackup.remove(modelBackupFound);
            }
            // Reached whether or not the id was found, so an unknown id still closes the activity
            // when no pages remain.
            if (models.size() == 0){
                stopPlaying();
                finish();
            }
        }
    };

    /**
     * Handles user choices. "accept" and any other action, which is reported as "view", close the
     * whole activity even if other bookings remain. "reject" removes only that booking.
     */
    final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            String booking_id = intent.getStringExtra("booking_id");

            if (action.equals("accept")){
                Intent popupIntent = new Intent("android.intent.action.POPUP");
                popupIntent.setPackage(getPackageName());
                popupIntent.putExtra("action", "accept");
                popupIntent.putExtra("booking_id", booking_id);
                getApplicationContext().sendBroadcast(popupIntent);
                stopPlaying();
                finish();
            }else if (action.equals("reject")){

                int modelFound = findModel(models,booking_id);
                int modelBackupFound = findModel(modelsBackup,booking_id);

                if (modelFound > -1){
                    models.remove(modelFound);
                    if (modelsBackup.size() > 0 ){
                        BookingModel tempModelToAdd = modelsBackup.remove(0);
                        models.add(tempModelToAdd);
                    }
                    adapter.notifyDataSetChanged();

                    Intent popupIntent = new Intent("android.intent.action.POPUP");
                    popupIntent.setPackage(getPackageName());
                    popupIntent.putExtra("action", "reject");
                    popupIntent.putExtra("booking_id", booking_id);
                    // The reject result is broadcast only for a shown booking. A booking rejected
                    // from the backup queue is dropped without any broadcast.
                    getApplicationContext().sendBroadcast(popupIntent);

                    int newCurrentModel = (modelFound >= models.size()) ? models.size() -1 : modelFound;
                    if (newCurrentModel > -1){
                        viewPager.setCurrentItem(newCurrentModel);
                    }
                }else if(modelBackupFound > -1){
                    modelsBackup.remove(modelBackupFound);
                }

                // Sound and vibration stop on any reject, even when other pages are still shown.
                stopPlaying();
                if (models.size() == 0){
                    finish();
                }
            }else {
                Intent popupIntent = new Intent("android.intent.action.POPUP");
                popupIntent.setPackage(getPackageName());
                popupIntent.putExtra("action", "view");
                popupIntent.putExtra("booking_id", booking_id);
                getApplicationContext().sendBroadcast(popupIntent);
                stopPlaying();
                finish();
            }
        }
    };


    /**
     * Created during field initialisation on the activity's main thread, so runnableFinish runs on
     * the UI thread.
     */
    Handler handlerFinish = new Handler();
    Runnable runnableFinish = new Runnable() {
        @Override
        public void run() {
            stopPlaying();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filterAdd = new IntentFilter("addBookingView");
        IntentFilter filterRemove = new IntentFilter("removeBookingView");
        IntentFilter filterUpdate = new IntentFilter("updateBookingView");
        // From API 33 a receiver must declare whether it is exported. Not exported limits these to
        // broadcasts from this app, which is why PopupService sets the package on the intents it
        // sends.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(addReceiver, filterAdd,Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(removeReceiver, filterRemove,Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(actionReceiver, filterUpdate,Context.RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(addReceiver, filterAdd);
            registerReceiver(removeReceiver, filterRemove);
            registerReceiver(actionReceiver, filterUpdate);
        }

        // Lets the window show over the lock screen, turn the screen on and keep it on while
        // bookings are displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        setContentView(R.layout.activity_pager);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Raise the volume if it's nearly muted
        int max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 2){
            // For example, if the media volume is 0 or 1 and the maximum is 15, it is set to 7.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max_volume - 8, 0);
        }

        // The first booking is added before the adapter exists, so no notifyDataSetChanged is
        // needed here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            BookingModel newBooking = new BookingModel(extras);
            String newBookingId = extras.getString("BOOKING_ID");
            models.add(newBooking);
            stopPlaying();
            startPlaying();
            processJobCardShow(newBookingId);

            handlerFinish.removeCallbacks(runnableFinish);
            if (newBooking.getIsAutoAccept().equals("false")){
                handlerFinish.postDelayed(runnableFinish,autoCloseTimer);
            }
        }

        adapter = new Adapter(models,this);
        viewPager = findViewById(R.id.viewPager);
        // Matches the five-page cap, so every shown booking's page stays alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        viewPager.setPadding(0,0,0,0);
        viewPager.setBackgroundColor(getResources().getColor(R.color.greyBg));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageScrollStateChanged(int i) {}
            @Override
            public void onPageSelected(int i) {}
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = getSharedPreferences("MainPager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("running", false);
        // commit writes synchronously, so the flag is false before the activity is fully gone.
        editor.commit();
        try {
            unregisterReceiver(addReceiver);
            unregisterReceiver(removeReceiver);
            unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Drops any pending auto-close so it cannot run after the activity is destroyed.
        handlerFinish.removeCallbacks(runnableFinish);
    }

    /**
     * Creates the player lazily. Callers run stopPlaying first, which releases and nulls the
     * player, so each new booking plays the sound from a fresh instance.
     */
    protected void startPlaying() {
        if (bookingMP == null) {
            bookingMP = MediaPlayer.create(getApplicationContext(), R.raw.new_booking);
            bookingMP.setLooping(false);
        }
        bookingMP.start();
        startVibrate();
    }
    /**
     * Stops playback if needed, then resets and releases the player and clears the reference, so
     * the next startPlaying builds a new one. Vibration is cancelled even when there is no player.
     */
    protected void stopPlaying() {
        if(bookingMP != null) {
            if (bookingMP.isPlaying()) {
                bookingMP.stop();
            }
            bookingMP.reset();
            bookingMP.release();
            bookingMP = null;
        }
        stopVibrate();
    }

    protected void startVibrate(){
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService (VIBRATOR_SERVICE);
        }
        // Vibrates once for 2000 ms at the default amplitude. VibrationEffect requires API 26.
        vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    protected void stopVibrate(){
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
    /**
     * Returns without sending when React is not running or has no current context, so the event
     * for that booking is lost in that case.
     */
    protected void processJobCardShow(String bookingId) {
        ReactInstanceManager mReactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();

        if (mReactInstanceManager == null) {
            return;
        }

        ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();

        if (reactContext == null) {
            return;
        }

        WritableMap params = Arguments.createMap();
        params.putString("booking_id", bookingId);
        params.putBoolean("status", true);

        DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        eventEmitter.emit("PopupJobCardSuccess", params);
    }
}
