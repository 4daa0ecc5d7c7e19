/*
 * Forwards the MediaPlayer prepared event to native code, tagged by the handle native code
 * supplied. Native code can then start playback or query the player.
 */
package com.google.ar.imp.core.media;

import android.media.MediaPlayer;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
class OnPreparedListener implements MediaPlayer.OnPreparedListener {
    private final long nativeHandle;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        nOnPrepared(this.nativeHandle);
    }

    @UsedByNative
    public OnPreparedListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private static native void nOnPrepared(long nativeHandle);
}
