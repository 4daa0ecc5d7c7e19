// Stand-in for the base of the SDK's parcelable options.
package com.google.android.libraries.navigation.internal.lr;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
