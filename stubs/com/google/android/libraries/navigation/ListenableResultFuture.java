// Stand-in for the Navigation SDK's result future: a result handed to a listener once known.
package com.google.android.libraries.navigation;

public interface ListenableResultFuture<T> {

    void setOnResultListener(OnResultListener<T> listener);

    interface OnResultListener<T> {
        void onResult(T result);
    }
}
