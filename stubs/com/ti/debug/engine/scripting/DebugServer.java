// Stand-in for the Debug Server: keeps the configuration and opens sessions on the stand-in board.
package com.ti.debug.engine.scripting;

import com.ti.ccstudio.scripting.environment.ScriptingEnvironment;

public class DebugServer {
    private String config = null;

    public void setConfig(String config) {
        ScriptingEnvironment.instance().trace("setConfig(" + config + ")");
        this.config = config;
    }

    public void setProperty(String name, String value) {
        ScriptingEnvironment.instance().trace("setProperty(" + name + ", " + value + ")");
    }

    /**
     * Name is only traced; the Debug Server uses it to pick the CPU.
     */
    public DebugSession openSession(String name) {
        ScriptingEnvironment.instance().trace("openSession(" + name + ")");
        if (config == null) {
            throw new IllegalStateException("No target configuration set.");
        }
        return new DebugSession();
    }
}
