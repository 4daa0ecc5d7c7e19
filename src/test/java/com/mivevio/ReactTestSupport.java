package com.mivevio;

import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;

import org.mockito.MockedStatic;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the JavaScript side for tests: a React context whose device events are recorded, and the
 * app's own modules taken from MainApplication's packages. React Native's native bridge can't load
 * on this JVM, so Arguments hands out Java-only maps and arrays while this is open.
 */
public class ReactTestSupport implements AutoCloseable {
    public final List<String> eventNames = new ArrayList<>();
    public final List<Object> eventData = new ArrayList<>();
    public final ReactApplicationContext context;
    private final MockedStatic<Arguments> arguments;

    public ReactTestSupport(Application application) {
        SoLoader.setInTestMode();
        arguments = mockStatic(Arguments.class, i -> i.getMethod().getName().equals("createMap")
                ? new JavaOnlyMap()
                : i.getMethod().getName().equals("createArray") ? new JavaOnlyArray() : i.callRealMethod());
        context = new ReactApplicationContext(application);
        CatalystInstance catalyst = mock(CatalystInstance.class);
        ReactQueueConfiguration queues = mock(ReactQueueConfiguration.class);
        when(queues.getUIQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(queues.getNativeModulesQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(queues.getJSQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(catalyst.getReactQueueConfiguration()).thenReturn(queues);
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                mock(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        doAnswer(i -> {
            eventNames.add(i.getArgument(0));
            eventData.add(i.getArgument(1));
            return null;
        }).when(emitter).emit(org.mockito.ArgumentMatchers.anyString(), org.mockito.ArgumentMatchers.any());
        when(catalyst.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)).thenReturn(emitter);
        context.initializeWithInstance(catalyst);
    }

    /** The module of that type, created by the app's own package as React Native would. */
    public <T extends NativeModule> T module(Class<T> type) {
        Application application = (Application) context.getApplicationContext();
        for (ReactPackage reactPackage : ((MainApplication) application).getPackages()) {
            if (reactPackage.getClass().getName().startsWith("com.mivevio")) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    if (type.isInstance(module)) {
                        return type.cast(module);
                    }
                }
            }
        }
        throw new AssertionError("no package registers " + type);
    }

    /** Makes the activity the context's current one, as React Native does on resume. */
    public void resume(Activity activity) {
        context.onHostResume(activity);
    }

    /** Hands this context to the app's ReactInstanceManager as its current one. */
    public void attachToHost() throws Exception {
        ReactInstanceManager manager = ((ReactApplication) context.getApplicationContext())
                .getReactNativeHost().getReactInstanceManager();
        Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(manager, context);
    }

    /** The data of the last event of that name, or null. */
    public ReadableMap last(String name) {
        int i = eventNames.lastIndexOf(name);
        return i < 0 ? null : (ReadableMap) eventData.get(i);
    }

    @Override
    public void close() {
        arguments.close();
        SoLoader.deinitForTest();
    }
}
