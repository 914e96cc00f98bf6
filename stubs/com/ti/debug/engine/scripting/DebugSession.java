// Stand-in for a debug session on the board. No board is simulated: getLWTime gives the nanoseconds
// since connect() as cycles, and loadProgram only reads the program file.
package com.ti.debug.engine.scripting;

import com.ti.ccstudio.scripting.environment.ScriptingEnvironment;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DebugSession {
    public final Target target = new Target();
    public final Trace trace = new Trace();
    public final Memory memory = new Memory();

    /**
     * Only traces here; the Debug Server's terminate ends the session and frees its target.
     */
    public void terminate() { trace("terminate()"); }

    public static class Target {
        private long connectedAt;

        public void connect() {
            trace("connect()");
            connectedAt = System.nanoTime();
        }

        public long getLWTime() {
            trace("getLWTime()");
            return System.nanoTime() - connectedAt;
        }
    }

    public static class Trace {
        public void enable() { trace("enable()"); }

        public void disable() { trace("disable()"); }
    }

    public static class Memory {
        public void loadProgram(String program) {
            try {
                trace("loadProgram(" + program + "): " + Files.readAllBytes(Path.of(program)).length + " bytes");
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot load " + program, e);
            }
        }
    }

    private static void trace(String call) { ScriptingEnvironment.instance().trace(call); }
}
