/*
 * Checks that NativeLoggerModule.addLog sends a TrackingLogErrorMsg event through the module
 * created last and not through an earlier, closed session, and what the event holds with and
 * without LogOptions.
 */
package com.mivevio.nativeBridge.logger;

import static org.junit.Assert.*;

import com.facebook.react.bridge.*;
import com.mivevio.ReactTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NativeLoggerModuleTest {

    @Test
    public void addLogEmitsThroughTheLatestInstance() throws Exception {
        Field first = NativeLoggerModule.class.getDeclaredField("nativeLoggerModule");
        first.setAccessible(true);
        // Clears the static instance so a module left by another test cannot receive these logs.
        first.set(null, null);
        ReactTestSupport firstJs = new ReactTestSupport(RuntimeEnvironment.getApplication());
        // This log comes before any module exists; the last assertion shows it never reaches
        // firstJs, although the module is created there right after.
        NativeLoggerModule.addLog("Nav", "no instance yet", new LogOptions());
        firstJs.module(NativeLoggerModule.class);
        firstJs.close();
        try (ReactTestSupport laterJs = new ReactTestSupport(RuntimeEnvironment.getApplication())) {
            laterJs.module(NativeLoggerModule.class);
            NativeLoggerModule.addLog("Nav", "plain");
            ReadableMap plain = laterJs.last("TrackingLogErrorMsg");
            // Without options the event carries level error, an empty data map and notifyDevs
            // false.
            assertEquals("error|Nav|plain|{}|false", plain.getString("level") + "|" + plain.getString("className") + "|"
                    + plain.getString("message") + "|" + plain.getMap("data") + "|" + plain.getBoolean("notifyDevs"));
            WritableMap data = Arguments.createMap();
            data.putString("code", "NO_ROUTE");
            NativeLoggerModule.addLog("Nav", "routed", new LogOptions().setLevel(LogLevel.WARN).setData(data));
            ReadableMap options = laterJs.last("TrackingLogErrorMsg");
            assertEquals("warn NO_ROUTE", options.getString("level") + " " + options.getMap("data").getString("code"));
            assertTrue(firstJs.eventNames.isEmpty());
        }
    }
}
