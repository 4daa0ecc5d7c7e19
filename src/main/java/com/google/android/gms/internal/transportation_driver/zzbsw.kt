package com.google.android.gms.internal.transportation_driver

import java.io.IOException

/**
 * Sink wrapper that forwards to the wrapped sink and calls [zzbsy.zza] after every delegated call.
 */
internal class zzbsw internal constructor(timeout: zzbsy, private val zza: zzbtn) : zzbtn {

  override fun close() {
    try {
      zza.close()
    } catch (e: IOException) {
      // On failure zzbsy.zza() runs twice, here and in finally, and the exception is rethrown
      // unchanged.
      zzbsy.zza()
      throw e
    } finally {
      zzbsy.zza()
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    try {
      zza.flush()
    } catch (e: IOException) {
      zzbsy.zza()
      throw e
    } finally {
      zzbsy.zza()
    }
  }

  override fun toString(): String {
    return "AsyncTimeout.sink($zza)"
  }

  override fun zzc(source: zzbsz, byteCount: Long) {
    zzbsv.zza(source.zzb(), 0L, byteCount)

    var remaining = byteCount

    while (remaining > 0L) {
      // Count how many bytes to write (about 64 KiB). This loop guarantees we split on a segment boundary.
      var toWrite = 0L
      var s = source.zza!!
      // With 8192-byte segments and 100000 remaining, eight segments give 65536; the next pass
      // caps at 34464.
      while (toWrite < 65536L) {
        val segmentSize = (s.zzc - s.zzb).toLong()
        toWrite += segmentSize
        if (toWrite >= remaining) {
          toWrite = remaining
          break
        }
        // Relies on the source holding at least the remaining byte count.
        s = s.zzf!!
      }

      // Emit one write.
      try {
        zza.zzc(source, toWrite)
      } catch (e: IOException) {
        zzbsy.zza()
        throw e
      } finally {
        zzbsy.zza()
      }

      remaining -= toWrite
    }
  }
}
