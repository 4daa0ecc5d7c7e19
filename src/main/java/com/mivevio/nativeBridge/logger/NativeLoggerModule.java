/*
 * Forwards native log messages to JS as device events through a static entry point, so code
 * without a module reference can log. Each call builds a map with level, className, message, a
 * copy of the options data and notifyDevs, then emits it through RCTDeviceEventEmitter on the
 * latest instance's React context.
 */
package com.mivevio.nativeBridge.logger;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sends native log lines to JS as "TrackingLogErrorMsg" device events. The static addLog methods
 * always go through the latest instance that was created.
 */
public class NativeLoggerModule extends ReactContextBaseJavaModule {
    private static final String EVENT_TRACKING_LOG_ERROR = "TrackingLogErrorMsg";
    private static NativeLoggerModule nativeLoggerModule;

    NativeLoggerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // A later instance, made for a new React context, replaces the one before.
        nativeLoggerModule = this;
    }

    @NonNull
    @Override
    public String getName() {
        return "NativeLogger";
    }

    public static void addLog(String className, String message) {
        // Sends with default options, which means level "error", an empty data map and notifyDevs
        // false.
        nativeLoggerModule.sendLogEventToJS(className, message, new LogOptions());
    }

    public static void addLog(String className, String message, LogOptions logOptions) {
        try {
            // Any exception thrown while building or emitting the event is written to logcat and
            // not rethrown to the caller.
            nativeLoggerModule.sendLogEventToJS(className, message, logOptions);
        } catch(Exception e) {
            Log.e("NativeLoggerModule",e.toString());
        }
    }

    private void sendLogEventToJS(String className, String message, LogOptions options) {
        WritableMap map = Arguments.createMap();
        map.putString("level", options.getLevel());
        map.putString("className", className);
        map.putString("message", message);
        // A copy is put into the event, so the LogOptions map itself stays unchanged.
        map.putMap("data", options.getData().copy());
        map.putBoolean("notifyDevs", options.isNotifyDevs());

        // JS code subscribed to "TrackingLogErrorMsg" through the device event emitter receives
        // the map built above.
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_TRACKING_LOG_ERROR, map);
    }
}
