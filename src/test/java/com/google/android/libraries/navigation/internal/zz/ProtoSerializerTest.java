/*
 * Checks that ProtoSerializer bases equals, hashCode and toString on its default value and its
 * extension registry. Equal inputs give equal serializers with equal hashes, and a different
 * default value makes them unequal.
 */
package com.google.android.libraries.navigation.internal.zz;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;

import org.junit.Test;

public class ProtoSerializerTest {

    @Test
    public void equalityHashAndText() throws Exception {
        var serializer = new ProtoSerializer(bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b()), as.b());
        var same = new ProtoSerializer(bj.v(l.a, new byte[] {8, 1}, 0, 2, as.b()), as.b());
        assertEquals(serializer, same);
        assertEquals(serializer.hashCode(), same.hashCode());
        assertNotEquals(serializer, new ProtoSerializer(l.a, as.b()));
        assertEquals("ProtoSerializer{defaultValue=l{0801}, extensionRegistryLite=" + as.b() + "}", serializer.toString());
        var other = mock(SerializerBase.class);
        when(other.getDefaultValue()).thenReturn(l.a);
        when(other.getExtensionRegistry()).thenReturn(as.b());
        // The mock is a SerializerBase, not a ProtoSerializer, yet the two compare equal, so
        // equality goes through getDefaultValue and getExtensionRegistry rather than the class.
        assertEquals(new ProtoSerializer(l.a, as.b()), other);
    }
}
