// Stand-in for the store's read-failure handler: given the failure and the request, it answers
// with the future the read ends in.
package com.google.android.libraries.navigation.internal.zu;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public abstract class c {
    public abstract ListenableFuture a(IOException exception, ad request);
}
