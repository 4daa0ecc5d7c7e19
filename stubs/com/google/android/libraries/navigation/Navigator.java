// Stand-in for the Navigation SDK's navigator. A route is a straight line from the device's last
// known location to the waypoint's coordinates; its time comes from a fixed speed. Location
// updates move the route's start and reach the road-snapped listeners and the remaining
// time/distance listeners whose thresholds the change passes.
package com.google.android.libraries.navigation;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Navigator {
    /** Meters per second used to turn a distance into a time. */
    static final float SPEED = 10f;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<RemainingTimeOrDistanceChangedListener, int[]> timeDistanceListeners =
            new LinkedHashMap<>();
    final RoadSnappedLocationProvider roadSnappedLocationProvider = new RoadSnappedLocationProvider();
    final Application application;
    private Location location;
    private LatLng destination;
    private boolean guiding;
    private int audioGuidance;

    @SuppressWarnings("MissingPermission")
    Navigator(Application application) {
        this.application = application;
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        LocationListener listener = this::onLocation;
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
    }

    /**
     * The routing options are ignored in this stub, unlike the Navigation SDK, where they shape
     * the route it computes.
     */
    public ListenableResultFuture<RouteStatus> setDestination(Waypoint waypoint, RoutingOptions options) {
        RouteStatus status;
        if (waypoint.position == null || location == null) {
            status = RouteStatus.NO_ROUTE_FOUND;
        } else {
            destination = waypoint.position;
            status = RouteStatus.OK;
        }
        return listener -> handler.post(() -> {
            listener.onResult(status);
            notifyTimeAndDistance();
        });
    }

    public void clearDestinations() {
        destination = null;
        guiding = false;
    }

    /**
     * Only sets the flag that lets location updates fire the time and distance listeners, while
     * the Navigation SDK starts turn-by-turn guidance here.
     */
    public void startGuidance() {
        guiding = destination != null;
    }

    /**
     * The audio guidance value is only stored in this stub, while in the Navigation SDK it decides
     * which voice guidance plays.
     */
    public void setAudioGuidance(int audioGuidance) {
        this.audioGuidance = audioGuidance;
    }

    public RouteSegment getCurrentRouteSegment() {
        if (destination == null) {
            return null;
        }
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        return new RouteSegment(Arrays.asList(start, destination));
    }

    public TimeAndDistance getCurrentTimeAndDistance() {
        if (destination == null) {
            return null;
        }
        float[] meters = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                destination.latitude, destination.longitude, meters);
        return new TimeAndDistance(Math.round(meters[0] / SPEED), Math.round(meters[0]));
    }

    public void addRemainingTimeOrDistanceChangedListener(
            int seconds, int meters, RemainingTimeOrDistanceChangedListener listener) {
        TimeAndDistance now = getCurrentTimeAndDistance();
        timeDistanceListeners.put(listener, new int[] {seconds, meters,
                now == null ? 0 : now.getSeconds(), now == null ? 0 : now.getMeters()});
    }

    public void removeRemainingTimeOrDistanceChangedListener(
            RemainingTimeOrDistanceChangedListener listener) {
        timeDistanceListeners.remove(listener);
    }

    private void onLocation(Location update) {
        location = update;
        roadSnappedLocationProvider.deliver(update);
        if (guiding) {
            notifyTimeAndDistance();
        }
    }

    /** Fires each listener whose time or distance threshold the change since its last call passes. */
    private void notifyTimeAndDistance() {
        TimeAndDistance now = getCurrentTimeAndDistance();
        if (now == null) {
            return;
        }
        for (Map.Entry<RemainingTimeOrDistanceChangedListener, int[]> entry :
                timeDistanceListeners.entrySet().toArray(new Map.Entry[0])) {
            int[] state = entry.getValue();
            if (Math.abs(now.getSeconds() - state[2]) >= state[0]
                    || Math.abs(now.getMeters() - state[3]) >= state[1]) {
                state[2] = now.getSeconds();
                state[3] = now.getMeters();
                entry.getKey().onRemainingTimeOrDistanceChanged();
            }
        }
    }

    public enum RouteStatus {
        OK, ROUTE_CANCELED, NO_ROUTE_FOUND, NETWORK_ERROR
    }

    public interface RemainingTimeOrDistanceChangedListener {
        void onRemainingTimeOrDistanceChanged();
    }
}
