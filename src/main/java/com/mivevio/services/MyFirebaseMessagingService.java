/*
 * Handles Firebase Cloud Messaging callbacks for a React Native app. Incoming messages go to the
 * push-notification library's received-message handler, and each refreshed registration token is
 * emitted to JavaScript as a remoteNotificationsRegistered event. Token delivery runs on the main
 * thread. When no React context exists yet, it waits for one and starts building it if that has
 * not begun.
 */
package com.mivevio.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dieam.reactnativepushnotification.modules.RNReceivedMessageHandler;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Built with this service as its context when the service instance is created.
     */
    private RNReceivedMessageHandler mMessageReceivedHandler = new RNReceivedMessageHandler(this);
    private FirebaseMessagingService mFirebaseServiceDelegate;

    public MyFirebaseMessagingService() {
        super();
    }

    @Override
    public void onNewToken(String token) {

        FirebaseMessagingService serviceRef = MyFirebaseMessagingService.this;
        if (mFirebaseServiceDelegate != null) {
            serviceRef = mFirebaseServiceDelegate;
        }

        Log.d("RNPushNotification", "Refreshed token");
        FirebaseMessagingService finalServiceRef = serviceRef;
        String deviceToken = token;
        // Posted to the main looper because the ReactInstanceManager calls below, including
        // starting context creation, are expected on the UI thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ReactInstanceManager mReactInstanceManager =
                                ((ReactApplication) finalServiceRef.getApplication())
                                        .getReactNativeHost()
                                        .getReactInstanceManager();

                        ReactContext context = mReactInstanceManager.getCurrentReactContext();

                        // If it's constructed, send the token
                        if (context != null) {
                            // The cast assumes the current context is a ReactApplicationContext.
                            handleNewToken((ReactApplicationContext) context, deviceToken);
                        } else {
                            // Otherwise wait for construction, then send the token
                            mReactInstanceManager.addReactInstanceEventListener(
                                    new ReactInstanceManager.ReactInstanceEventListener() {
                                        @Override
                                        public void onReactContextInitialized(ReactContext context) {
                                            handleNewToken((ReactApplicationContext) context, deviceToken);
                                            // The listener removes itself after one delivery, so a
                                            // later context rebuild does not send the same token
                                            // again.
                                            mReactInstanceManager.removeReactInstanceEventListener(this);
                                        }
                                    });
                            // Starts creation only when it has not begun, so a build already in
                            // progress is not started twice; the listener above fires when it
                            // finishes.
                            if (!mReactInstanceManager.hasStartedCreatingInitialContext()) {
                                mReactInstanceManager.createReactContextInBackground();
                            }
                        }
                    }
                });

    }

    private void handleNewToken(ReactApplicationContext context, String deviceToken) {

        WritableMap params = Arguments.createMap();
        params.putString("deviceToken", deviceToken);

        // Without an active catalyst instance, the token is dropped without an event.
        if (context.hasActiveCatalystInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("remoteNotificationsRegistered", params);

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Logs the message's data payload at error level before handing it on.
        Log.e("message", "onMessageReceived: " + message.getData());
        mMessageReceivedHandler.handleReceivedMessage(message);
    }
}
