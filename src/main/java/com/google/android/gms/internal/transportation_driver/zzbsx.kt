package com.google.android.gms.internal.transportation_driver

import java.io.IOException

/**
 * Source wrapper that forwards to the wrapped source and calls [zzbsy.zza] after every read or close.
 */
internal class zzbsx internal constructor(timeout: zzbsy, private val zza: zzbtp) : zzbtp {

  @Throws(IOException::class)
  override fun close() {
    try {
      zza.close()
    } catch (e: IOException) {
      zzbsy.zza()
      throw e
    } finally {
      zzbsy.zza()
    }
  }

  override fun toString(): String {
    return "AsyncTimeout.source($zza)"
  }

  @Throws(IOException::class)
  override fun zza(sink: zzbsz, byteCount: Long): Long {
    var read: Long

    try {
      // Returns the count exactly as the wrapped source reports it. On failure zzbsy.zza() runs
      // twice before the rethrow.
      read = zza.zza(sink, byteCount)
    } catch (e: IOException) {
      zzbsy.zza()
      throw e
    } finally {
      zzbsy.zza()
    }
    return read
  }
}
