// Stand-in for the Navigation SDK's entry point. The terms are accepted through the terms dialog
// and remembered; the navigator is handed over once they are and location permission is granted.
// Checking the API key is the SDK server's work and is not rebuilt here.
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NavigationApi {
    private static final String PREFS = "NavigationApi";
    private static final String TERMS_ACCEPTED = "termsAccepted";
    private static Navigator navigator;

    private NavigationApi() {}

    public static boolean areTermsAccepted(Application application) {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(TERMS_ACCEPTED, false);
    }

    public static void showTermsAndConditionsDialog(
            Activity activity, String companyName, OnTermsResponseListener listener) {
        // The dialog here shows a short fixed message, unlike the Navigation SDK's terms dialog,
        // which shows its terms of use.
        new AlertDialog.Builder(activity)
                .setTitle(companyName + ": Navigation Terms of Use")
                .setMessage("Guidance is for reference only. Follow the road and its signs.")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> {
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                            .putBoolean(TERMS_ACCEPTED, true).apply();
                    listener.onTermsResponse(true);
                })
                .setNegativeButton("Decline", (dialog, which) -> listener.onTermsResponse(false))
                .show();
    }

    public static void getNavigator(Application application, NavigatorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!areTermsAccepted(application)) {
                listener.onError(ErrorCode.TERMS_NOT_ACCEPTED);
            } else if (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                listener.onError(ErrorCode.LOCATION_PERMISSION_MISSING);
            } else {
                if (navigator == null || navigator.application != application) {
                    navigator = new Navigator(application);
                }
                listener.onNavigatorReady(navigator);
            }
        });
    }

    /** The provider exists once the application's navigator has been handed over. */
    public static RoadSnappedLocationProvider getRoadSnappedLocationProvider(Application application) {
        return navigator == null || navigator.application != application
                ? null : navigator.roadSnappedLocationProvider;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
        int NOT_AUTHORIZED = 1;
        int TERMS_NOT_ACCEPTED = 2;
        int NETWORK_ERROR = 3;
        int LOCATION_PERMISSION_MISSING = 4;
    }

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(@ErrorCode int errorCode);
    }

    public interface OnTermsResponseListener {
        void onTermsResponse(boolean accepted);
    }
}
