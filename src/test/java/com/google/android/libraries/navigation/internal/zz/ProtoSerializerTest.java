package com.google.android.libraries.navigation.internal.zz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cz;

import org.junit.Test;

public class ProtoSerializerTest {

    @Test
    public void equalityHashAndText() throws Exception {
        ProtoSerializer serializer = new ProtoSerializer(bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b()), as.b());
        ProtoSerializer same = new ProtoSerializer(bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b()), as.b());
        assertEquals(serializer, same);
        assertEquals(serializer.hashCode(), same.hashCode());
        assertNotEquals(serializer, new ProtoSerializer(l.a, as.b()));
        assertEquals("ProtoSerializer{defaultValue=l{0801}, extensionRegistryLite=" + as.b() + "}", serializer.toString());
        assertThrows(NullPointerException.class, () -> new ProtoSerializer(l.a, null));
    }

    @Test
    public void equalsAnySerializerWithTheSameValues() {
        SerializerBase other = new SerializerBase() {
            @Override
            public cz getDefaultValue() {
                return l.a;
            }

            @Override
            public as getExtensionRegistry() {
                return as.b();
            }
        };
        assertEquals(new ProtoSerializer(l.a, as.b()), other);
    }
}
