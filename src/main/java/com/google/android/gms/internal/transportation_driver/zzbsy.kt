package com.google.android.gms.internal.transportation_driver

import java.util.concurrent.locks.ReentrantLock
import okio.Timeout

open class zzbsy : Timeout() {
  companion object {

    private val lock = ReentrantLock()

    /** Acquires and releases the shared lock; always returns false. */
    @JvmStatic
    fun zza(): Boolean {
      // Blocks until any other thread holding the shared lock releases it, then lets it go at
      // once.
      lock.lock()
      lock.unlock()
      return false
    }
  }
}
