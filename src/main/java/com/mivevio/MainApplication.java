/*
 * Supplies the React Native host for the app and the list of packages it starts with. The host is
 * a DefaultReactNativeHost created once per application object, and it asks this class for the
 * packages when React Native needs them. It loads the entry module "index" on Hermes under the old
 * architecture, with developer support off.
 */
package com.mivevio;

import android.app.Application;

import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.mivevio.PopupService.PopupServicePackage;
import com.mivevio.nativeBridge.InstalledApps.InstalledAppsPackage;
import com.mivevio.nativeBridge.logger.NativeLoggerPackage;
import com.mivevio.nativeBridge.navigationsdk.NavigationSDKPackage;
import com.mivevio.nativeBridge.securityManager.SecurityManagerPackage;
import com.zoontek.rnbootsplash.RNBootSplashPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts React Native and registers the packages whose native modules JavaScript calls: React
 * Native's own, the two npm libraries' (as autolinking would) and the app's.
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * Built by the field initializer, so each MainApplication keeps one host for its whole life
     * and getReactNativeHost always returns that same object.
     */
    private final ReactNativeHost mReactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // This is a constant rather than a build flag, so developer support stays off in every
            // build.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The qualified this refers to the application rather than the anonymous host, which
            // keeps the package list in one place.
            return MainApplication.this.getPackages();
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected boolean isNewArchEnabled() {
            return false;
        }

        @Override
        protected Boolean isHermesEnabled() {
            return true;
        }
    };

    public List<ReactPackage> getPackages() {
        // Arrays.asList returns a new fixed-size list on each call, so a caller cannot add
        // packages to it or remove them from it.
        return Arrays.asList(
                new MainReactPackage(),
                new RNBootSplashPackage(),
                new ReactNativePushNotificationPackage(),
                new PopupServicePackage(),
                new InstalledAppsPackage(),
                new NavigationSDKPackage(),
                new SecurityManagerPackage(),
                new NativeLoggerPackage());
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
