/*
 * Wraps the navigation SDK's Navigator to set a destination, start guidance and report route
 * progress to a single NavigatorServiceEventListener. The Navigator arrives asynchronously from
 * NavigationApi.getNavigator, and on arrival the road-snapped location listener and the remaining
 * time or distance listener are registered. Setting a destination clears the previous ones,
 * requests a route, and on OK registers the listeners again (a no-op when they are already
 * registered) and starts guidance. Each time or distance change stores seconds and meters, then
 * pushes a navigationData event with those values and the current route segment's points. Most
 * calls log and return when the navigator is still null.
 */
package com.mivevio.nativeBridge.navigationsdk;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mivevio.nativeBridge.logger.LogLevel;
import com.mivevio.nativeBridge.logger.LogOptions;
import com.mivevio.nativeBridge.logger.NativeLoggerModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;

import java.util.List;

public class GoogleNavigationSDKService {

    private final String TAG = GoogleNavigationSDKService.class.getName();
    private final Application application;
    /**
     * This static flag is set once the constructor has run, but the Navigator may still be null at
     * that point because it is delivered later by a callback.
     */
    public static boolean isAlreadyInitialized = false;
    private Navigator navigator;

    private RoutingOptions routingOptions;
    /**
     * Seconds and meters from the last TimeAndDistance update, reset to 0 whenever destinations
     * are cleared.
     */
    private int remainingTime = 0;
    private int remainingDistance = 0;
    /**
     * The listener references are kept so that the exact same objects can be removed later, and a
     * non-null value marks the listener as already registered.
     */
    private Navigator.RemainingTimeOrDistanceChangedListener remainingTimeOrDistanceChangedListener;
    private RoadSnappedLocationProvider roadSnappedLocationProvider;
    private RoadSnappedLocationProvider.LocationListener roadSnaplocationListener;
    private NavigatorServiceEventListener navigatorServiceEventListener;

    public GoogleNavigationSDKService(Application application) {
        this.application = application;
        // The routing options are created before the SDK request so that they exist by the time
        // any destination is set.
        initializeRoutingOptions();
        initSDK();
        isAlreadyInitialized = true;
    }

    public void initSDK() {
        // Guards against requesting a second Navigator while one is held, and removeListeners
        // nulls the field so that this method can run again.
        if (navigator != null) {
            Log.e(TAG, "initSDK Navigator is already registered");
            return;
        }

        NavigationApi.getNavigator(application,
                new NavigationApi.NavigatorListener() {
                    @Override
                    public void onNavigatorReady(Navigator navigator) {
                        // The field must be assigned before registerListeners runs, because the
                        // time or distance listener returns early when the navigator is null.
                        GoogleNavigationSDKService.this.navigator = navigator;
                        registerListeners();
                        Log.i(TAG, "Navigator ready.");
                    }
                    @Override
                    public void onError(@NavigationApi.ErrorCode int errorCode) {
                        // Authorization, terms and permission errors go to JS through
                        // NativeLoggerModule, with the terms and permission cases at WARN level,
                        // while network and unknown codes are logged to logcat only.
                        switch (errorCode) {
                            case NavigationApi.ErrorCode.NOT_AUTHORIZED:
                                NativeLoggerModule.addLog(TAG, "Error loading Navigation SDK: " +
                                        "Your API key is invalid or not authorized to use the " +
                                        "Navigation SDK.");
                                break;
                            case NavigationApi.ErrorCode.TERMS_NOT_ACCEPTED:
                                NativeLoggerModule.addLog(TAG, "Error loading Navigation SDK: User " +
                                                "did not accept the Navigation Terms of Use",
                                        new LogOptions().setLevel(LogLevel.WARN));
                                break;
                            case NavigationApi.ErrorCode.NETWORK_ERROR:
                                Log.e(TAG, "Error loading Navigation SDK: Network error.");
                                break;
                            case NavigationApi.ErrorCode.LOCATION_PERMISSION_MISSING:
                                NativeLoggerModule.addLog(TAG, "Error loading Navigation SDK: Location " +
                                        "permission is missing.", new LogOptions().setLevel(LogLevel.WARN));
                                break;
                            default:
                                Log.e(TAG, "Error loading Navigation SDK: " + errorCode);
                        }
                    }
                });
    }

    public void registerListeners() {
        addRoadSnapLocationListener();
        addRemainingTimeOrDistanceChangedListener();
    }

    /**
     * The listeners are removed before the navigator is nulled, because removing the time or
     * distance listener needs the navigator.
     */
    public void removeListeners() {
        removeRoadSnapLocationListener();
        removeRemainingTimeOrDistanceChangedListener();
        navigator = null;
    }



    /**
     * Builds {remainingTime, remainingDistance, waypoints} from the stored values and the current
     * route segment, and on any exception logs it and returns an empty map.
     */
    public WritableMap getNavigationData() {
        try {
            WritableArray latLngs = getRouteSegments();
            WritableMap navigationData = Arguments.createMap();
            navigationData.putInt("remainingTime", remainingTime);
            navigationData.putInt("remainingDistance", remainingDistance);
            navigationData.putArray("waypoints", latLngs);
            return navigationData;
        } catch (Exception e) {
            Log.e(TAG, "getNavigationData", e);
        }
        return Arguments.createMap();
    }

    public void setDestinationByPlaceId(String placeId) {
        try {
            // Clearing first resets the stored time and distance to 0, so the old route's values
            // are not reported for the new destination.
            clearDestinations();
            updateListenAbleFutureRouteStatus(Waypoint.builder().setPlaceIdString(placeId).build());
        } catch (Waypoint.UnsupportedPlaceIdException e) {
            WritableMap data = Arguments.createMap();
            data.putString("error", e.toString());
            NativeLoggerModule.addLog(TAG,
                    "setDestinationByPlaceId: Error starting navigation", new LogOptions().setData(data));
        }
    }

    public void setDestinationByCoordinates(double latitude, double longitude) {
        try {
            clearDestinations();
            updateListenAbleFutureRouteStatus(Waypoint.builder().setLatLng(latitude, longitude).build());
        } catch (Exception e) {
            WritableMap data = Arguments.createMap();
            data.putString("error", e.toString());
            NativeLoggerModule.addLog(TAG,
                    "setDestinationByCoordinates: Error starting navigation:", new LogOptions().setData(data));
        }
    }

    /**
     * Without a listener, update events and the road-snap provider error event are only written to
     * logcat.
     */
    public void setEventListener(NavigatorServiceEventListener listener) {
        navigatorServiceEventListener = listener;
    }

    /********* Private Methods ***********/

    private void startGuidance() {
        // Set the audio guidance settings before starting navigation
        navigator.setAudioGuidance(0);
        // Guidance is started only from the OK result of a route request.
        navigator.startGuidance();
    }

    /**
     * Extracts latitude and longitude coordinates from the current route segment and returns them
     * as a WritableArray of WritableMaps.
     * Each map contains the latitude and longitude of a location along the route.
     *
     * @return A WritableArray containing the latitude and longitude of each location along the route.
     *         If navigator or current_route_segment is null, an empty WritableArray is returned.
     */
    private WritableArray getRouteSegments() {
        WritableArray location_path_array = Arguments.createArray();

        if(navigator == null) {
            return location_path_array;
        }

        // Before a route is set the navigator has no current segment, which gives an empty
        // waypoints array.
        RouteSegment current_route_segment = navigator.getCurrentRouteSegment();
        if (current_route_segment == null) {
            return location_path_array;
        }
        List<LatLng> latLngs = current_route_segment.getLatLngs();

        // For example, a segment with points (10.0, 20.0) and (10.1, 20.1) becomes [{latitude:
        // 10.0, longitude: 20.0}, {latitude: 10.1, longitude: 20.1}].
        location_path_array = convertLatLngsToWritableArray(latLngs);

        return location_path_array;
    }

    private void clearDestinations() {
        try {
            if (navigator == null) {
                Log.e(TAG, "clearDestinations: Navigator is null");
                // With no navigator the stored time and distance are left as they are.
                return;
            }
            navigator.clearDestinations();
            remainingDistance = 0;
            remainingTime = 0;
        } catch (Exception e) {
            Log.e(TAG, "Error clearDestination:", e);
        }
    }

    private void initializeRoutingOptions() {
        routingOptions = new RoutingOptions();
        routingOptions.travelMode(0);
    }

    private void addRoadSnapLocationListener() {
        // Returning when a listener already exists keeps repeated registerListeners calls from
        // adding duplicate location listeners.
        if (roadSnaplocationListener != null) {
            return;
        }
        if (roadSnappedLocationProvider == null) {
            // The provider is fetched once and reused until removeRoadSnapLocationListener clears
            // it.
            roadSnappedLocationProvider = NavigationApi.getRoadSnappedLocationProvider(application);
        }
        if (roadSnappedLocationProvider != null) {
            roadSnaplocationListener = new RoadSnappedLocationProvider.LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Road-snapped updates are only logged, and the raw updates below are ignored.
                    Log.d(TAG + "::location update", location.toString());
                }

                @Override
                public void onRawLocationUpdate(@NonNull Location location) {}
            };

            roadSnappedLocationProvider.addLocationListener(roadSnaplocationListener);
        } else {
            // The error reaches the event listener as {navigatorSDKErrorMsg: {navigatorSDKError:
            // "RoadSnappedLocationProvider is null"}}.
            WritableMap eventData = Arguments.createMap();
            WritableMap navigator_sdk_error_msg = Arguments.createMap();
            navigator_sdk_error_msg.putString("navigatorSDKError", "RoadSnappedLocationProvider is null");
            eventData.putMap("navigatorSDKErrorMsg", navigator_sdk_error_msg);
            if(navigatorServiceEventListener != null) {
                navigatorServiceEventListener.onEventOccurred(eventData);
            } else {
                Log.e(TAG, "navigatorServiceEventListener is null.");
            }
        }
    }

    private void removeRoadSnapLocationListener() {
        if (roadSnappedLocationProvider != null) {
            if (roadSnaplocationListener != null) {
                // The provider is cleared together with the listener, so the next add fetches a
                // fresh provider and registers a new listener on it.
                roadSnappedLocationProvider.removeLocationListener(roadSnaplocationListener);
                roadSnaplocationListener = null;
                roadSnappedLocationProvider = null;
            }
        }
    }

    private void addRemainingTimeOrDistanceChangedListener() {
        // On the first call this is reached only after onNavigatorReady has stored the navigator.
        if (navigator == null) {
            Log.e(TAG, "addRemainingTimeOrDistanceChangedListener: Navigator is null");
            return;
        }
        if (remainingTimeOrDistanceChangedListener != null) {
            return;
        }
        remainingTimeOrDistanceChangedListener =
                new Navigator.RemainingTimeOrDistanceChangedListener() {
                    @Override
                    public void onRemainingTimeOrDistanceChanged() {
                        // The navigator is checked again because removeListeners can null it while
                        // this listener object is still referenced.
                        if (navigator == null) {
                            Log.e(TAG, "onRemainingTimeOrDistanceChanged Navigator is null");
                            return;
                        }
                        TimeAndDistance timeAndDistance = navigator.getCurrentTimeAndDistance();

                        if (timeAndDistance != null) {
                            // For example, 900 seconds and 5000 meters left are stored, then sent
                            // as {navigationData: {remainingTime: 900, remainingDistance: 5000,
                            // waypoints: [...]}}.
                            remainingTime = timeAndDistance.getSeconds();
                            remainingDistance = timeAndDistance.getMeters();

                            // fire an event to inform that new remaining time and remaining distance
                            // are available.
                            triggerUpdateEvent("navigationData", getNavigationData());
                        } else {
                            Log.e(TAG, "timeAndDistance object is null");
                        }

                    }
                };

        // The SDK calls back once the remaining time changes by at least 60 seconds or the
        // remaining distance by at least 200 meters.
        navigator.addRemainingTimeOrDistanceChangedListener(
                60, 200, remainingTimeOrDistanceChangedListener);
    }

    private void removeRemainingTimeOrDistanceChangedListener() {
        if (navigator == null) {
            return;
        }
        navigator.removeRemainingTimeOrDistanceChangedListener(
                remainingTimeOrDistanceChangedListener);
        // Nulling the field lets a later registerListeners call create and add a new listener.
        remainingTimeOrDistanceChangedListener = null;
    }

    private void updateListenAbleFutureRouteStatus(Waypoint waypoint) {
        // Each check logs and returns without requesting a route, so a destination set before the
        // navigator is ready is not kept.
        if (navigator == null) {
            Log.e(TAG, "Navigator is null");
            return;
        }
        if (waypoint == null) {
            Log.e(TAG, "Waypoint is null");
            return;
        }
        if (routingOptions == null) {
            Log.e(TAG, "RoutingOptions is null");
            return;
        }

        // The route is computed asynchronously, and its status arrives later in the result
        // listener.
        ListenableResultFuture<Navigator.RouteStatus> pendingRoute =
                navigator.setDestination(waypoint, routingOptions);

        pendingRoute.setOnResultListener(new ListenableResultFuture.OnResultListener<Navigator.RouteStatus>() {
            @Override
            public void onResult(Navigator.RouteStatus code) {
                switch (code) {
                    case OK:
                        // This re-adds any listener that removeListeners took away, and for
                        // listeners still registered the calls do nothing.
                        registerListeners();
                        startGuidance();
                        break;

                    case ROUTE_CANCELED:
                        Log.e(TAG, "Error starting navigation: Route canceled.");
                        break;

                    case NO_ROUTE_FOUND:
                        Log.e(TAG, "Error starting navigation: No route found.");
                        break;

                    case NETWORK_ERROR:
                        Log.e(TAG, "Error starting navigation: Network error.");
                        break;

                    default:
                        // Any other route status is only logged, and guidance is not started.
                        Log.e(TAG, "Error starting navigation: " + code);
                }
            }
        });
    }

  private WritableArray convertLatLngsToWritableArray(List<LatLng> latLngs) {
        WritableArray array = Arguments.createArray();
        // Point order from the segment is kept, and an empty list gives an empty array.
        for (LatLng latLng : latLngs) {
            array.pushMap(convertLatLngToWritableMap(latLng));
        }
        return array;
    }

    private WritableMap convertLatLngToWritableMap(LatLng latLng) {
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", latLng.latitude);
        map.putDouble("longitude", latLng.longitude);
        return map;
    }

    /**
     * The data is wrapped under its update type as the key, for example {navigationData: {...}},
     * and the wrapped map is dropped when no listener is set.
     */
    private void triggerUpdateEvent(String updateType, WritableMap data) {
        WritableMap eventMap = Arguments.createMap();
        if(navigatorServiceEventListener != null) {
            eventMap.putMap(updateType, data);
            navigatorServiceEventListener.onEventOccurred(eventMap);
        } else {
            Log.e(TAG, "navigatorServiceEventListener is null.");
        }
    }

    /**
     * The single receiver of navigationData update events and road-snap provider error events,
     * with each event delivered as one map.
     */
    public interface NavigatorServiceEventListener {
        void onEventOccurred(WritableMap data);
    }

}
