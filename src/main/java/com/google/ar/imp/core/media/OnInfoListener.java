/*
 * Forwards MediaPlayer info callbacks with their what and extra codes to native code, tagged by
 * the construction-time handle. The native boolean is returned as whether the info was handled.
 */
package com.google.ar.imp.core.media;

import android.media.MediaPlayer;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
public class OnInfoListener implements MediaPlayer.OnInfoListener {
    private final long nativeHandle;

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return nOnInfo(this.nativeHandle, what, extra);
    }

    @UsedByNative
    public OnInfoListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private static native boolean nOnInfo(long nativeHandle, int what, int extra);
}
