// Stand-in for the SDK's range check on byte counts.
package com.google.android.gms.internal.transportation_driver

internal object zzbsv {
  /** Throws when offset and byteCount don't lie within size. */
  @JvmStatic
  fun zza(size: Long, offset: Long, byteCount: Long) {
    if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
      throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
  }
}
