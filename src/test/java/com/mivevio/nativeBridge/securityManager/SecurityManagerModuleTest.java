/*
 * Checks that isDevelopmentSettingsMode resolves with whether DEVELOPMENT_SETTINGS_ENABLED in
 * Settings.Global is on: false while unset, true once it is set to 1.
 */
package com.mivevio.nativeBridge.securityManager;

import static org.mockito.Mockito.*;

import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.mivevio.ReactTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SecurityManagerModuleTest {

    @Test
    public void developmentSettingsModeFollowsTheGlobalSetting() {
        Promise promise = mock(Promise.class);
        try (ReactTestSupport rn = new ReactTestSupport(RuntimeEnvironment.getApplication())) {
            SecurityManagerModule security = rn.module(SecurityManagerModule.class);
            security.isDevelopmentSettingsMode(promise);
            Settings.Global.putInt(rn.context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
            security.isDevelopmentSettingsMode(promise);
            // One mock takes both calls; these verify calls check that each value was resolved
            // once, not their order.
            verify(promise).resolve(false);
            verify(promise).resolve(true);
        }
    }
}
