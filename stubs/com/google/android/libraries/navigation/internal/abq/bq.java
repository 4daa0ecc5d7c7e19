// Stand-in for the internal executor type that the SDK's providers hand out.
package com.google.android.libraries.navigation.internal.abq;

import java.util.concurrent.Executor;

public interface bq extends Executor {
}
