// Stand-in for the SDK's byte sink and source interfaces: move bytes to or from a zzbsz buffer.
package com.google.android.gms.internal.transportation_driver

import java.io.Closeable
import java.io.Flushable

internal interface zzbtn : Closeable, Flushable {
  /** Moves byteCount bytes from the head of source. */
  fun zzc(source: zzbsz, byteCount: Long)
}

internal interface zzbtp : Closeable {
  /** Moves up to byteCount bytes into sink; returns the count moved, or -1 when exhausted. */
  fun zza(sink: zzbsz, byteCount: Long): Long
}
