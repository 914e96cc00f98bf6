/*
 * Prints a debug message to standard output as one line.
 */
package com.ti.bios.rta;

public class RTAFactory {
    public static void debugPrint(String message) {
        System.out.println(message);
    }
}
