// Stand-in for the Navigation SDK's waypoint: a coordinate or a place id to route to.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public class Waypoint {
    final LatLng position;
    final String placeId;

    private Waypoint(LatLng position, String placeId) {
        this.position = position;
        this.placeId = placeId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private LatLng position;
        private String placeId;

        public Builder setLatLng(double latitude, double longitude) {
            position = new LatLng(latitude, longitude);
            return this;
        }

        public Builder setPlaceIdString(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Waypoint build() throws UnsupportedPlaceIdException {
            if (position == null && (placeId == null || placeId.trim().isEmpty())) {
                throw new UnsupportedPlaceIdException("Unsupported place id: \"" + placeId + "\"");
            }
            return new Waypoint(position, placeId);
        }
    }

    public static class UnsupportedPlaceIdException extends Exception {
        public UnsupportedPlaceIdException(String message) {
            super(message);
        }
    }
}
