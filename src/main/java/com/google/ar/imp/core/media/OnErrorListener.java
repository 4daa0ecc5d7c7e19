/*
 * Forwards MediaPlayer error callbacks with their what and extra codes to native code, tagged by
 * the construction-time handle. The native boolean is returned as is; false makes MediaPlayer go
 * on to call its completion listener.
 */
package com.google.ar.imp.core.media;

import android.media.MediaPlayer;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
public class OnErrorListener implements MediaPlayer.OnErrorListener {
    private final long nativeHandle;

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return nOnError(this.nativeHandle, what, extra);
    }

    @UsedByNative
    public OnErrorListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private static native boolean nOnError(long nativeHandle, int what, int extra);
}
