// Stand-in for the Navigation SDK's routing options: only the travel mode is kept.
package com.google.android.libraries.navigation;

public class RoutingOptions {
    private int travelMode;

    public RoutingOptions travelMode(int travelMode) {
        this.travelMode = travelMode;
        return this;
    }
}
