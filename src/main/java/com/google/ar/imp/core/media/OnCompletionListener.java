/*
 * Forwards MediaPlayer completion events to native code, tagged with the handle that native code
 * gave at construction.
 */
package com.google.ar.imp.core.media;

import android.media.MediaPlayer;

import com.google.android.libraries.navigation.UsedByNative;

@UsedByNative
class OnCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Opaque value from native code, passed back unchanged on each callback and never read in
     * Java.
     */
    private final long nativeHandle;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        nOnCompletion(this.nativeHandle);
    }

    @UsedByNative
    public OnCompletionListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private static native void nOnCompletion(long nativeHandle);
}
