// Stand-in for the SDK's byte string: the bytes, and the text they were encoded from once known.
package com.google.android.gms.internal.transportation_driver

class zzbtd(@JvmField val zza: ByteArray) {
  @JvmField var zzb: String? = null

  fun zzd(string: String) {
    zzb = string
  }
}

/** Text to UTF-8 bytes. */
internal object zzbts {
  @JvmStatic
  fun zzb(string: String): ByteArray = string.toByteArray(Charsets.UTF_8)
}
