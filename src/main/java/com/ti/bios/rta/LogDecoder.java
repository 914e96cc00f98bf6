package com.ti.bios.rta;

import com.ti.dvt.rta.interfaces.IMetaData;
import java.util.StringJoiner;

/**
 * The log client: prints a record's bytes as big-endian 32-bit words in decimal.
 */
public class LogDecoder {
    public void decode(byte[] record, IMetaData meta) {
        java.nio.ByteBuffer words = java.nio.ByteBuffer.wrap(record);
        StringJoiner line = new StringJoiner(" ");
        while (words.remaining() >= 4) {
            line.add(Integer.toString(words.getInt()));
        }
        System.out.println(line);
    }
}
