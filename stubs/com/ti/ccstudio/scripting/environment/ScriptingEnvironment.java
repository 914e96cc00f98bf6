// Stand-in for the Debug Server scripting environment: hands out the debug server and, while the
// console trace level is ALL, prints one line for each call made on it.
package com.ti.ccstudio.scripting.environment;

import com.ti.debug.engine.scripting.DebugServer;

public class ScriptingEnvironment {
    private static final ScriptingEnvironment INSTANCE = new ScriptingEnvironment();
    private TraceLevel consoleLevel = null;

    public static ScriptingEnvironment instance() { return INSTANCE; }

    public void traceSetConsoleLevel(TraceLevel level) { consoleLevel = level; }

    public Object getServer(String name) {
        if (!"DebugServer.1".equals(name)) {
            throw new IllegalArgumentException("No such server: " + name);
        }
        return new DebugServer();
    }

    public void trace(String call) {
        if (consoleLevel == TraceLevel.ALL) {
            System.out.println(call);
        }
    }
}
