// Stand-in for the protobuf-lite message base, in plain Java: v reads the wire format and hands
// each field to the message type, which keeps the fields it has; a message keeps the bytes it was
// read from, and equals another of its type with the same bytes.
package com.google.android.libraries.navigation.internal.agu;

import com.google.common.io.BaseEncoding;

import java.util.Arrays;

public abstract class bj implements cz {
    private byte[] bytes = new byte[0];

    /** A new empty message of this type. */
    protected abstract bj n();

    /** Takes one field: a varint's value, or a length-delimited field's bytes (else null). */
    protected void f(int number, long value, byte[] data) throws cd {
    }

    public static bj v(bj type, byte[] data, int offset, int length, as extensionRegistry) throws cd {
        bj message = type.n();
        message.bytes = Arrays.copyOfRange(data, offset, offset + length);
        int[] at = {offset};
        int end = offset + length;
        while (at[0] < end) {
            long tag = varint(data, at, end);
            int number = (int) (tag >>> 3);
            if (number == 0) {
                throw new cd("Invalid field number 0");
            }
            switch ((int) tag & 7) {
                case 0:
                    message.f(number, varint(data, at, end), null);
                    break;
                case 1:
                    skip(at, 8, end);
                    break;
                case 2:
                    long size = varint(data, at, end);
                    int start = at[0];
                    skip(at, size, end);
                    message.f(number, 0, Arrays.copyOfRange(data, start, at[0]));
                    break;
                case 5:
                    skip(at, 4, end);
                    break;
                default:
                    throw new cd("Invalid wire type " + (tag & 7));
            }
        }
        return message;
    }

    /** Checks that required fields are set: the messages here have none. */
    public static void J(bj message) {
    }

    private static long varint(byte[] data, int[] at, int end) throws cd {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            skip(at, 1, end);
            byte b = data[at[0] - 1];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new cd("Malformed varint");
    }

    private static void skip(int[] at, long count, int end) throws cd {
        if (count < 0 || count > end - at[0]) {
            throw new cd("Message ends inside a field");
        }
        at[0] += (int) count;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Arrays.equals(bytes, ((bj) obj).bytes);
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + BaseEncoding.base16().encode(bytes) + "}";
    }
}
