/*
 * Declares a writable channel that is also a zzbtn; each of its five String, byte-array or Int
 * methods returns zzbta.
 */
package com.google.android.gms.internal.transportation_driver

import java.io.IOException
import java.nio.channels.WritableByteChannel

internal interface zzbta : WritableByteChannel, zzbtn {

  @Throws(IOException::class)
  override fun flush()

  fun zzH(string: String): zzbta

  fun zzI(source: ByteArray): zzbta

  fun zzJ(b: Int): zzbta

  fun zzK(s: Int): zzbta

  fun zzL(i: Int): zzbta
}
