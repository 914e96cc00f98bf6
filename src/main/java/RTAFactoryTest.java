/*
 * Opens a debug session, connects to the target and loads a program, with every path and name
 * taken from system properties. main points the Debug Server at a configuration file, and runTest
 * then opens the session, connects and calls loadProgram, which builds the program path. The
 * session is terminated in a finally block whether loading succeeds or fails.
 */
import com.ti.ccstudio.scripting.environment.ScriptingEnvironment;
import com.ti.ccstudio.scripting.environment.TraceLevel;
import com.ti.debug.engine.scripting.DebugServer;
import com.ti.debug.engine.scripting.DebugSession;

/**
 * Opens a debug session through the Debug Server scripting API, connects to
 * the target and loads the program.
 */

public class RTAFactoryTest
{
    /**
     * Read once when the class loads; an unset property stays null, and string concatenation then
     * inserts the text "null" into the paths.
     */
    static String workspace      = System.getProperty("workspace");
    static String configDir      = System.getProperty("configDir");
    static String config         = System.getProperty("config");
    static String project        = System.getProperty("project");
	
    public class TargetRunner implements Runnable
    {
        TargetRunner(DebugSession session) { debugSession = session; }
        public void run() { 
            long lwrunReturn = debugSession.target.getLWTime();
            System.out.println("target runtime= " + lwrunReturn + " cycles");
        }
        DebugSession debugSession;
    }

    
    public static void main(String[] args) throws Exception
    {

        ScriptingEnvironment script = ScriptingEnvironment.instance();
        script.traceSetConsoleLevel(TraceLevel.ALL);
        
        // Launch the Debug Server using the configured target
        DebugServer debugServer = (DebugServer) script.getServer("DebugServer.1");
        // For example, configDir "cfg" and config "board.ccxml" give "cfg/board.ccxml".
        debugServer.setConfig(configDir + "/" + config);
        
        runTest(script, debugServer);
    }

    public static void runTest(ScriptingEnvironment script, DebugServer debugServer) throws Exception
    {
        DebugSession debugSession = null;

        try
        {
            debugSession = debugServer.openSession(".*");
            // The target must be connected before loadProgram runs.
            debugSession.target.connect();

            loadProgram(debugSession);
        }
        
        catch(Exception ex)
        {
            ex.printStackTrace();
            // Rethrown after printing, so the caller still sees the failure while finally still
            // cleans up.
            throw ex;
        }
        finally
        {
            // Still null if openSession threw, so only a session that was opened is terminated.
            if (debugSession != null)
            {        
                debugSession.terminate();
            }        
        }    
    }


    public static void loadProgram(DebugSession debugSession)
    {       
        // For example, workspace "/ws" and project "demo" give "/ws/demo/Debug/demo.out".
        String program = workspace + "/" + project + "/Debug/" + project + ".out";
        debugSession.memory.loadProgram(program);
        System.out.println("Loaded: " + program);
    }
    
    
}
