/*
 * Forwards JavaScript calls for navigation data, destinations and listener removal to a
 * GoogleNavigationSDKService, and relays the service's events back to JavaScript through the
 * device event emitter. initSDK sets the service field, and every other bridged method reads it.
 * Each bridged method catches and logs its exceptions, so errors reach JavaScript only through the
 * getNavigationData promise. The lifecycle callbacks just log.
 */
package com.mivevio.nativeBridge.navigationsdk;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * React Native module that bridges GoogleNavigationSDKService to JavaScript. The service exists
 * only after initSDK has run in this instance; until then every method returns without acting,
 * and getNavigationData rejects its promise.
 */
public class NavigationSDKModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    private final Application application;
    private GoogleNavigationSDKService googleNavigationSDKService;

    private final String TAG = "NavigationSDKModule";

    NavigationSDKModule(ReactApplicationContext context) {
        super(context);
        // Registers for host lifecycle events, which here only produce log lines.
        context.addLifecycleEventListener(this);
        // Held for creating the service in initSDK.
        this.application = (Application) this.getReactApplicationContext().getApplicationContext();

    }

    @Override
    public String getName() {
        return "NavigationSDKModule";
    }

    @Override
    public void onHostResume() {
        Log.d(TAG, "onHostResume called");
    }

    @Override
    public void onHostPause() {
        Log.d(TAG, "onHostPause called");
    }

    @Override
    public void onHostDestroy() {
        Log.d(TAG, "onHostDestroy called");
    }

    @ReactMethod
    public void initSDK() {
        try {
            // When the static flag is already true, no service is built here, this instance's
            // field stays null, and its other methods keep doing nothing.
            if (!GoogleNavigationSDKService.isAlreadyInitialized) {
                this.googleNavigationSDKService = new GoogleNavigationSDKService(this.application);
                // The listener sends every service event to JavaScript and logs it.
                this.googleNavigationSDKService.setEventListener(new GoogleNavigationSDKService.NavigatorServiceEventListener() {
                    @Override
                    public void onEventOccurred(WritableMap map) {
                        // A copy is emitted so the original map is still available for the log
                        // line that follows.
                        sendEventToJavascript(map.copy());
                        Log.i(TAG, "onEventOccurred: " + map.toString());
                    }
                });
                Log.d(TAG, "googleNavigationSDKService initSDK success");
            }
        } catch (Exception e) {
            Log.e(TAG, "initSDK", e);
        }

    }

    @ReactMethod
    public void getNavigationData(Promise promise) {
        try {
            if (googleNavigationSDKService == null) {
                Log.d(TAG, "getNavigationData googleNavigationSDKService is null");
                // Rejects with the module's TAG as the error code.
                promise.reject(TAG, "googleNavigationSDKService is null");
                return;
            }

            // Resolves with whatever the service returns.
            promise.resolve(googleNavigationSDKService.getNavigationData());
        } catch (Exception e) {
            Log.e(TAG, "getNavigationData", e);
            promise.reject(e);
        }

    }

    @ReactMethod
    public void setDestinationByPlaceId(String placeId) {
        try {
            if (googleNavigationSDKService == null) {
                Log.d(TAG, "setDestinationByPlaceId googleNavigationSDKService is null");
                return;
            }

            // placeId is passed through unchecked, so a null or unknown id is left to the service.
            googleNavigationSDKService.setDestinationByPlaceId(placeId);
        } catch (Exception e) {
            Log.e(TAG, "setDestinationByPlaceId", e);
        }

    }

    @ReactMethod
    public void setDestinationByCoordinates(double latitude, double longitude) {
        try {
            if (googleNavigationSDKService == null) {
                Log.d(TAG, "setDestinationByCoordinates googleNavigationSDKService is null");
                return;
            }

            // Coordinates are passed as given, without range checks.
            googleNavigationSDKService.setDestinationByCoordinates(latitude, longitude);
        } catch (Exception e) {
            Log.e(TAG, "setDestinationByCoordinates", e);
        }
    }

    @ReactMethod
    public void removeListeners() {
        try {
            if (googleNavigationSDKService == null) {
                Log.d(TAG, "removeListeners googleNavigationSDKService is null");
                return;
            }

            googleNavigationSDKService.removeListeners();
        } catch (Exception e) {
            Log.e(TAG, "removeListeners", e);
        }
    }

    /**
     * The event name is the module name, so JavaScript listens for NavigationSDKModule events.
     */
    private void sendEventToJavascript(WritableMap map) {
        (this.getReactApplicationContext()).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(getName(), map);
    }

}
