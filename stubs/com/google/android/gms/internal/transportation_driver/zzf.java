// Stand-in for the Clearcut logger's client builder: Play services' client is not built here.
package com.google.android.gms.internal.transportation_driver;

import com.google.android.gms.common.api.Api;

final class zzf extends Api.AbstractClientBuilder {}
