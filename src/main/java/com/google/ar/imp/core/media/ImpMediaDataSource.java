/*
 * Gives Android's MediaDataSource an in-memory byte array that native code fills through setData.
 * readAt and setData lock the instance, so each read sees one whole array. setData must run before
 * getSize or readAt.
 */
package com.google.ar.imp.core.media;

import android.media.MediaDataSource;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
class ImpMediaDataSource extends MediaDataSource {
    private byte[] data;

    @UsedByNative
    public ImpMediaDataSource() {
    }

    @Override // android.media.MediaDataSource
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.data.length;
    }

    @UsedByNative
    public synchronized void setData(byte[] data) {
        this.data = data;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        synchronized (this) {
            byte[] data = this.data;
            long length = data.length;
            if (position < length) {
                // Clamp the read to the end of the data.
                if (position + size > length) {
                    // For example, length 100, position 90 and size 20 give 10 bytes.
                    size = (int) (length - position);
                }
                // The int cast is exact because position is below the array length, which is
                // itself an int.
                System.arraycopy(data, (int) position, buffer, offset, size);
                return size;
            }
            // A position at or past the end returns -1, which MediaDataSource treats as end of
            // stream.
            return -1;
        }
    }
}
