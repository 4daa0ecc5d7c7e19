/*
 * Holds a default cz value and an as registry for SerializerBase users. Equality, hashing and the
 * text form are all built from exactly these two fields.
 */
package com.google.android.libraries.navigation.internal.zz;

import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.cz;

public final class ProtoSerializer extends SerializerBase {
    public final cz defaultValue;
    private final as extensionRegistry;

    public ProtoSerializer(cz defaultValue, as extensionRegistry) {
        this.defaultValue = defaultValue;
        if (extensionRegistry != null) {
            this.extensionRegistry = extensionRegistry;
            return;
        }
        // Only the registry is null-checked here. equals, hashCode and toString all dereference
        // defaultValue, so callers must pass it non-null.
        throw new NullPointerException("Null extensionRegistryLite");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are read through the SerializerBase getters. Any SerializerBase with equal values
        // therefore compares equal, not only another ProtoSerializer.
        if (obj instanceof SerializerBase) {
            SerializerBase serializerBase = (SerializerBase) obj;
            if (this.defaultValue.equals(serializerBase.getDefaultValue()) && this.extensionRegistry.equals(serializerBase.getExtensionRegistry())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, field hashes 1 and 2 give (1 ^ 1000003) = 1000002, times 1000003 wrapped to
        // an int, then xor 2.
        return ((this.defaultValue.hashCode() ^ 1000003) * 1000003) ^ this.extensionRegistry.hashCode();
    }

    @Override
    public final String toString() {
        return "ProtoSerializer{defaultValue=" + this.defaultValue.toString() + ", extensionRegistryLite=" + this.extensionRegistry.toString() + "}";
    }

    @Override // com.google.android.libraries.navigation.internal.zz.SerializerBase
    public final as getExtensionRegistry() {
        return this.extensionRegistry;
    }

    @Override // com.google.android.libraries.navigation.internal.zz.SerializerBase
    public final cz getDefaultValue() {
        return this.defaultValue;
    }
}
