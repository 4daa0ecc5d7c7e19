// Stand-in for the SDK's factory type: a provider the object graph builds.
package com.google.android.gms.internal.transportation_driver;

public interface zzapl extends zzbst {}
