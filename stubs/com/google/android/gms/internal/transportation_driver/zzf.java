// Stand-in for the Clearcut logger's client builder. The client is Google Play services' own and
// is not built here; the builder's defaults stand.
package com.google.android.gms.internal.transportation_driver;

import com.google.android.gms.common.api.Api;

final class zzf extends Api.AbstractClientBuilder {}
