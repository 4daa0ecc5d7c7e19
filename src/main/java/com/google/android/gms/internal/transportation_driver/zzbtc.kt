/*
 * Creates zzbtd values from a String, via zzbts.zzb and then zzd, or from a copy of given bytes.
 */
@file:JvmName("zzbtc")

package com.google.android.gms.internal.transportation_driver

import java.util.Arrays

fun String.zza(): zzbtd {
  val byteString = zzbtd(zzbts.zzb(this))
  byteString.zzd(this)
  return byteString
}

internal fun zzb(vararg data: Byte): zzbtd {
  return zzbtd(Arrays.copyOf(data, data.size))
}
