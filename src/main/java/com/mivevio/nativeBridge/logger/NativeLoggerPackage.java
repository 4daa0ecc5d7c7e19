/*
 * Gives React Native a single NativeLoggerModule, built on the application context it is handed,
 * and no view managers.
 */
package com.mivevio.nativeBridge.logger;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers NativeLoggerModule with React Native.
 */
public class NativeLoggerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built on each call and wrapped in an immutable list of one element.
        return Collections.singletonList(new NativeLoggerModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // This package adds no native UI components.
        return Collections.emptyList();
    }
}
