// Stand-in for the SDK's byte buffer: a chain of 8192-byte segments, written at the tail, read from the head.
package com.google.android.gms.internal.transportation_driver

import java.nio.ByteBuffer

internal class zzbsz : zzbta, zzbtp {
  /** Head segment; null when empty. */
  @JvmField var zza: Segment? = null
  private var size = 0L

  class Segment {
    @JvmField val zza = ByteArray(8192)
    @JvmField var zzb = 0 // next byte to read
    @JvmField var zzc = 0 // next byte to write
    @JvmField var zzf: Segment? = null
  }

  fun zzb(): Long = size

  override fun zzJ(b: Int): zzbsz {
    var tail = zza
    while (tail?.zzf != null) tail = tail.zzf
    if (tail == null || tail.zzc == tail.zza.size) {
      val next = Segment()
      if (tail == null) zza = next else tail.zzf = next
      tail = next
    }
    tail.zza[tail.zzc++] = b.toByte()
    size++
    return this
  }

  override fun zzK(s: Int) = zzJ(s shr 8).zzJ(s)

  override fun zzL(i: Int) = zzK(i shr 16).zzK(i)

  override fun zzI(source: ByteArray): zzbsz {
    source.forEach { zzJ(it.toInt()) }
    return this
  }

  override fun zzH(string: String) = zzI(zzbts.zzb(string))

  override fun write(src: ByteBuffer): Int {
    val count = src.remaining()
    while (src.hasRemaining()) zzJ(src.get().toInt())
    return count
  }

  override fun zzc(source: zzbsz, byteCount: Long) {
    zzbsv.zza(source.size, 0L, byteCount)
    for (i in 0 until byteCount) {
      val head = source.zza!!
      zzJ(head.zza[head.zzb++].toInt())
      source.size--
      if (head.zzb == head.zzc) source.zza = head.zzf
    }
  }

  override fun zza(sink: zzbsz, byteCount: Long): Long {
    if (size == 0L) return -1L
    val count = minOf(byteCount, size)
    sink.zzc(this, count)
    return count
  }

  override fun isOpen() = true

  override fun flush() {}

  override fun close() {}
}
