/*
 * Forwards MediaPlayer seek-complete events to native code. Each call passes the handle given at
 * construction, so native code can match the event to its own player state.
 */
package com.google.ar.imp.core.media;

import android.media.MediaPlayer;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
class OnSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final long nativeHandle;

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        nSeekComplete(this.nativeHandle);
    }

    @UsedByNative
    public OnSeekCompleteListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private static native void nSeekComplete(long nativeHandle);
}
