/*
 * Checks ByteBuffer as a queue of put arrays: available counts every queued byte, read copies
 * bytes in put order into the given offset, and clear drops all of them.
 */
package com.ti.bios.rta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import org.junit.Test;

public class ByteBufferTest {
    @Test
    public void availableCountsEveryByteAndReadKeepsTheirOrder() throws Exception {
        ByteBuffer buffer = new ByteBuffer();
        buffer.put(new byte[] {1, 2});
        buffer.put(new byte[] {3, 4, 5});
        buffer.put(new byte[] {6});
        assertEquals(6, buffer.available());
        byte[] out = new byte[4];
        assertEquals(3, buffer.read(out, 0, 3));
        assertArrayEquals(new byte[] {1, 2, 3, 0}, out);
        // Starting at offset 1 keeps out[0] as 1, then takes 4 and 5 from the second put and 6
        // from the third, so one read crosses put boundaries.
        assertEquals(3, buffer.read(out, 1, 3));
        assertArrayEquals(new byte[] {1, 4, 5, 6}, out);
    }

    @Test
    public void clearEmptiesTakenAndQueuedBytes() throws Exception {
        ByteBuffer buffer = new ByteBuffer();
        buffer.put(new byte[] {1, 2, 3});
        assertEquals(3, buffer.available());
        buffer.put(new byte[] {4, 5});
        // Because available runs between the two puts, clear has to empty both the bytes already
        // counted and the bytes put afterwards.
        buffer.clear();
        assertEquals(0, buffer.available());
    }

    @Test(expected = IOException.class)
    public void requestLongerThanTheBufferThrows() throws Exception {
        // Asks for 3 bytes into a 2-byte array from an empty buffer, and the test expects
        // IOException.
        new ByteBuffer().read(new byte[2], 0, 3);
    }
}
