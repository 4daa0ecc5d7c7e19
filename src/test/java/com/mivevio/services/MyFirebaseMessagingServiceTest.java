/*
 * Checks that MyFirebaseMessagingService hands FCM tokens and pushes to JavaScript before and
 * after a React context is available. While the host is marked as already creating its context, a
 * new token is parked in the host's instance event listeners and emitted only when they are told
 * the context is ready. After attachToHost, later tokens and pushes reach JavaScript, and a
 * notification push is also posted as a system notification.
 */
package com.mivevio.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;

import com.facebook.react.*;
import com.google.firebase.messaging.RemoteMessage;
import com.mivevio.ReactTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void tokenAndMessagesReachJs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ReactTestSupport rn = new ReactTestSupport(app)) {
            ReactInstanceManager host = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
            // The field is private and set by reflection; it makes the service wait for the
            // context, which the empty event list below confirms.
            field(ReactInstanceManager.class, "mHasStartedCreatingInitialContext").set(host, true);
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            service.onNewToken("token-1");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(rn.eventNames.isEmpty());
            Collection<?> waiting = (Collection<?>) field(ReactInstanceManager.class, "mReactInstanceEventListeners").get(host);
            // Iterates a copy because firing a listener removes it from the live collection, as
            // the check after the token shows.
            for (Object listener : new ArrayList<>(waiting)) {
                ((ReactInstanceEventListener) listener).onReactContextInitialized(rn.context);
            }
            assertEquals("token-1", rn.last("remoteNotificationsRegistered").getString("deviceToken"));
            assertTrue(waiting.isEmpty());
            rn.attachToHost();
            service.onNewToken("token-2");

            // With the process list emptied, the push is also shown as a system notification,
            // checked last.
            shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
            Bundle push = new Bundle();
            // The gcm.n.* keys give RemoteMessage a notification whose body is this text.
            push.putString("gcm.n.e", "1");
            push.putString("gcm.n.body", "Pickup at 9");
            service.onMessageReceived(new RemoteMessage(push));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("token-2", rn.last("remoteNotificationsRegistered").getString("deviceToken"));
            assertTrue(rn.last("remoteNotificationReceived").getString("dataJSON").contains("Pickup at 9"));
            Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
            assertEquals("Pickup at 9", shown.extras.getString(Notification.EXTRA_TEXT));
        }
    }
}
