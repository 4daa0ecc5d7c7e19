/*
 * Exposes a React Native native module named "PopupService" that lets JS drive MainPager and query
 * or open system settings. The constructor registers a receiver for the
 * "android.intent.action.POPUP" broadcasts that MainPager sends on accept, reject or view, and
 * forwards each one to JS as a "NewBooking" event. addBookingView reads the "running" flag in the
 * "MainPager" preferences: when it is true it broadcasts the booking to the open pager, and
 * otherwise it starts the pager with the booking as extras. It then sets the flag to true, and
 * MainPager clears it on destroy. Other methods check or prompt for the draw-over-other-apps
 * permission, report background data restriction, open settings and bring the main activity
 * forward.
 */
package com.mivevio.PopupService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.net.ConnectivityManagerCompat;

import com.mivevio.MainActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PopupService extends ReactContextBaseJavaModule {

    private static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    /**
     * Set by reactStoresHydrated, and paired with the notify there for threads that wait on this
     * module.
     */
    public Boolean storesHydrated = false;
    public Boolean reactUILoaded = false;

    private static final String LOG_TAG = "PopupService";
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    private static final String SUCCESS = "SUCCESS";

        /**
         * Registers the receiver once per module instance. It stays registered until
         * unregisterReceiver is called from JS.
         */
        public PopupService(ReactApplicationContext context) {
            super(context);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.POPUP");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                getReactApplicationContext().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            }else{
                getReactApplicationContext().registerReceiver(mReceiver, intentFilter);
            }
        }

        /**
         * Passes action and booking_id to JS unchanged. An extra that is missing arrives in JS as
         * null.
         */
        final BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //JobCard received
                String action = intent.getStringExtra("action");
                String booking_id = intent.getStringExtra("booking_id");
                //Pass booking_id to JS function
                WritableMap params = Arguments.createMap();
                params.putString("booking_id", booking_id);
                params.putString("action", action);
                //Send event to react-native
                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("NewBooking", params);

            }

    };

    @Override
    public String getName() {

        return "PopupService";
    }


    /**
     * Does nothing when there is no current activity. The exception for a receiver that is already
     * unregistered is swallowed, so calling this twice has no further effect.
     */
    @ReactMethod
    public void unregisterReceiver(){

        if (getCurrentActivity() == null) {
            return;
        }

        try {
            getReactApplicationContext().unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e){
            return;
        }
    }

    @ReactMethod
    public void showPopup() {
        if (getCurrentActivity() != null) {
            Intent intent = new Intent(getCurrentActivity(), DefaultIntro.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        }
    }


    @ReactMethod
    public void addBookingView(String bookingId, String bookingCode, String reject_btn, String accept_btn,String template, String autoAccept,String type,String adv_confirmation_title,String adv_confirmation_caption,String booking_time, Promise promise) {
        if (getCurrentActivity() != null) {
            Context context = getReactApplicationContext();
            SharedPreferences prefs = getCurrentActivity().getSharedPreferences("MainPager", Context.MODE_PRIVATE);
            boolean mainPagerRunning = prefs.getBoolean("running", false);
            // For example, for the first booking the flag is false, so MainPager is started with
            // these extras. A second booking while the pager is open is broadcast to its
            // addReceiver instead.
            if (mainPagerRunning){
                Intent intent = new Intent("addBookingView");
                intent.setPackage(context.getPackageName());
                //Passed variable
                intent.putExtra("BOOKING_ID", bookingId);
                intent.putExtra("BOOKING_CODE", bookingCode);
                intent.putExtra("REJECT_BTN", reject_btn);
                intent.putExtra("ACCEPT_BTN", accept_btn);
                intent.putExtra("TEMPLATE", template);
                intent.putExtra("AUTO_ACCEPT", autoAccept);
                intent.putExtra("TYPE", type);
                intent.putExtra("ADV_CONFIRMATION_TITLE", adv_confirmation_title);
                intent.putExtra("ADV_CONFIRMATION_CAPTION", adv_confirmation_caption);
                intent.putExtra("BOOKING_TIME", booking_time);
                //Send event to Android native Intent
                getReactApplicationContext().sendBroadcast(intent);
            }else{
                Intent intent = new Intent(getCurrentActivity(), MainPager.class);
                // Passed variable
                intent.putExtra("BOOKING_ID", bookingId);
                intent.putExtra("BOOKING_CODE", bookingCode);
                intent.putExtra("REJECT_BTN", reject_btn);
                intent.putExtra("ACCEPT_BTN", accept_btn);
                intent.putExtra("TEMPLATE", template);
                intent.putExtra("AUTO_ACCEPT", autoAccept);
                intent.putExtra("TYPE", type);
                intent.putExtra("ADV_CONFIRMATION_TITLE", adv_confirmation_title);
                intent.putExtra("ADV_CONFIRMATION_CAPTION", adv_confirmation_caption);
                intent.putExtra("BOOKING_TIME", booking_time);

                // NEW_TASK is needed because the start goes through the application context rather
                // than an activity.
                int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                intent.setFlags(flags);
                context.startActivity(intent);

                if (getCurrentActivity() != null) {
                    getCurrentActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
            // The flag is set in both branches, so the next booking is broadcast until MainPager's
            // onDestroy writes false.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("running", true);
            edit.commit();

            promise.resolve(SUCCESS);
        } else {
            // The promise is rejected only when no activity is current. In that case no intent is
            // sent and no flag is written.
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "No Activity");
        }
    }

    /**
     * Asks MainPager to drop the booking via its removeReceiver and shows message as a long toast.
     * Unlike addBookingView, this does not need a current activity.
     */
    @ReactMethod
    public void removeBookingView(String bookingId, String message) {
        Intent intent = new Intent("removeBookingView");
        intent.setPackage(getReactApplicationContext().getPackageName());

        //Passed variable
        intent.putExtra("BOOKING_ID", bookingId);
        //Send event to Android native Intent

        getReactApplicationContext().sendBroadcast(intent);
        Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_LONG).show();

    }
    /**
     * Emits "DrawOverPermission" with false only when the permission is missing. When it is
     * granted, nothing is sent.
     */
    @ReactMethod
    public void permissionCheck() {
        if (!Settings.canDrawOverlays(getReactApplicationContext())) {
            WritableMap params = Arguments.createMap();
            params.putBoolean("permission",false);
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("DrawOverPermission", params);
        }
    }

    @ReactMethod
    public void permissionDrawOverCheck(Promise promise) {
        try {
            // Resolves with whether this app may draw over other apps. Any exception rejects the
            // promise with an empty error code.
            if (Settings.canDrawOverlays(getReactApplicationContext())){
                promise.resolve(true);
            }else {
                promise.resolve(false);
            }
        }catch(Exception e){
            promise.reject("",e);
        }
    }
    @ReactMethod
    public void permissionPrompt() {
        if (!Settings.canDrawOverlays(getReactApplicationContext())) {
            // Opens the system overlay-permission screen for this package, but only when the
            // permission is not yet granted.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",  Uri.parse("package:" + getReactApplicationContext().getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        }
    }
    @ReactMethod
    public void permissionXiaomiPrompt() {
        if (!Settings.canDrawOverlays(getReactApplicationContext())) {
            // Targets a vendor permission-editor screen by explicit component, passing this app's
            // package name as an extra.
            final Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter","com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getReactApplicationContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        }
    }

    @ReactMethod
    public void isBackgroundDataEnabled(Promise promise) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getReactApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            int restrictBackgroundStatus = ConnectivityManagerCompat.getRestrictBackgroundStatus(connectivityManager);
            // True only when background restriction is disabled. The whitelisted and enabled
            // statuses give false, as does a missing ConnectivityManager.
            promise.resolve(restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED);
        }else {
            promise.resolve(false);
        }

    }

    @ReactMethod
    public void openMIUISettings(Promise promise) {
        // Opens the general system settings screen and resolves right after starting it.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(intent);
        promise.resolve(SUCCESS);
    }

    @ReactMethod
    public void launchApp(Promise promise) {
        // Start the main activity of our app
        Intent launchIntent = new Intent(getReactApplicationContext(), MainActivity.class);

        // Set flags to ensure it's brought to the foreground
        launchIntent.addFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK
        );

        // Start the activity
        getReactApplicationContext().startActivity(launchIntent);

        promise.resolve(SUCCESS);
    }

    @ReactMethod
    public void reactStoresHydrated() {
        // The flag is set before notify, so a waiter that wakes and re-checks storesHydrated sees
        // true. notify must be called while holding this object's monitor, hence the synchronized
        // block.
        this.storesHydrated = true;

        // Wake a thread waiting on this module
        synchronized (this) {
            this.notify();
        }
    }

    @ReactMethod
    public void reactUILoaded() {
        // Records through the public flag that JS reported its UI as loaded.
        this.reactUILoaded = true;
    }

}
