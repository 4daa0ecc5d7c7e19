// Stand-in for the Driver SDK's route update listener type; the reporters take one.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.route;

public interface RouteUpdateListener {}
