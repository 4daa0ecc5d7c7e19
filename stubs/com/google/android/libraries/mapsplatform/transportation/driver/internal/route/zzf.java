// Stand-in for the Driver SDK's route update listener given to the reporters.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.route;

public final class zzf implements RouteUpdateListener {}
