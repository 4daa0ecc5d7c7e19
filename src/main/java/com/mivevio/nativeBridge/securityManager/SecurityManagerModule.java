/*
 * Lets JavaScript ask, through a promise, whether the device's developer options setting is
 * switched on.
 */
package com.mivevio.nativeBridge.securityManager;

import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SecurityManagerModule extends ReactContextBaseJavaModule {

    ReactApplicationContext reactContext;

    private final String TAG = "SecurityManagerModule";

    SecurityManagerModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        return "SecurityManagerModule";
    }


    @ReactMethod
    public void isDevelopmentSettingsMode(Promise promise) {
        boolean developerMode = false;
        try {

            // A missing setting defaults to 0, and any value other than 1 counts as off, so the
            // promise resolves false.
            developerMode = Settings.Global.getInt(reactContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0) == 1;
            promise.resolve(developerMode);
        } catch (Exception e) {
            // If reading the setting throws, the promise rejects with code ERROR instead of
            // resolving.
            promise.reject("ERROR",  "Unable to detect development mode ", e);
        }
    }


}
