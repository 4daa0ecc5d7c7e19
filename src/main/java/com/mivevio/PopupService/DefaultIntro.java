/*
 * Runs an AppIntro slide screen that starts with one slide and appends one more for each
 * "AddBooking" broadcast from this app and for each new intent delivered to the running activity.
 * The receiver is registered in onCreate and unregistered in onDestroy, so it listens for the
 * activity's whole life. Skip and Done are hidden, though their handlers still close the screen if
 * the base class calls them.
 */
package com.mivevio.PopupService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivevio.R;
import com.github.paolorotolo.appintro.AppIntro;

public class DefaultIntro extends AppIntro {

    /**
     * Set in onCreate, and onDestroy passes it to unregisterReceiver, so the two calls must stay
     * paired.
     */
    BroadcastReceiver mReceiver;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       IntentFilter addBookingFilter = new IntentFilter("AddBooking");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("DefaultIntro", "AddBooking Listener");
                Bundle widgetExtras = new Bundle();
                widgetExtras.putString("FROM", "PICKUP LISTENER");
                addSlide(SampleSlide.newInstance(R.layout.activity_dialog, widgetExtras));
            }
        };
        // On Android 14 and later, apps that target it must mark a runtime receiver as exported or
        // not; RECEIVER_NOT_EXPORTED shuts out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(mReceiver, addBookingFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, addBookingFilter);
        }
  
        Log.i("DefaultIntro", "NEW WINDOW");
        Bundle widgetExtras = new Bundle();
        widgetExtras.putString("FROM", "PICKUP 1");

        // Add the slide once
        addSlide(SampleSlide.newInstance(R.layout.activity_dialog, widgetExtras));
  
        // Hide Skip/Done button.
        showSkipButton(false);
        setProgressButtonEnabled(false);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent); // Always call super to keep intro behavior
        // Each delivered intent appends one more slide, and the intent's own extras are not read.
        Bundle widgetExtras = new Bundle();
        widgetExtras.putString("FROM", "PICKUP 1");

        // Add the slide once
        addSlide(SampleSlide.newInstance(R.layout.activity_dialog, widgetExtras));

    }
  
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        finish();
    }
  
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Do something when users tap on Done button.
        finish();
    }
  
    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
