// Stand-in for the SDK's timeout base class: okio's Timeout does that work.
package com.google.android.gms.internal.transportation_driver

typealias zzbtr = okio.Timeout
