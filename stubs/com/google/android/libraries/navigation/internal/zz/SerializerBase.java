// Stand-in for the store's serializer base: the message type's default value and the registry
// its extensions are read with.
package com.google.android.libraries.navigation.internal.zz;

import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.cz;

public abstract class SerializerBase {
    public abstract cz getDefaultValue();

    public abstract as getExtensionRegistry();
}
