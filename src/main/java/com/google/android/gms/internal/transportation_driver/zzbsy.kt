package com.google.android.gms.internal.transportation_driver

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import okio.Timeout

open class zzbsy : Timeout() {
  companion object {

    private val zza = ReentrantLock()

    init {
      zza.newCondition()
      val idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60)
      TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }

    /** Acquires and releases the shared lock; always returns false. */
    @JvmStatic
    fun zza(): Boolean {
      val lock: Lock = zza
      // Blocks until any other thread holding the shared lock releases it, then lets it go at
      // once.
      lock.lock()
      lock.unlock()
      return false
    }
  }
}
