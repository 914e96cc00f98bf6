import com.ti.bios.rta.LogDecoder;
import com.ti.bios.rta.RTAFactory;
import com.ti.ccstudio.scripting.environment.ScriptingEnvironment;
import com.ti.ccstudio.scripting.environment.TraceLevel;
import com.ti.debug.engine.scripting.DebugServer;
import com.ti.debug.engine.scripting.DebugSession;
import com.ti.dvt.rta.interfaces.IDataCollector;
import com.ti.dvt.rta.interfaces.IMetaData;

/**
 * Loads a program on the target through the Debug Server scripting API and
 * reads the analysis data of an RTA data collector.
 * 
 * MetaData is implementation of the MetaData interface which is used to describe the format in
 * which the ananlysis data should be reported to the user.  This format is fixed per provider. 
 * 
 * IDataCollector is the dataCollector which encapsulates the dataFlow from the provider to the 
 * logger client.  LogDecoder is the log client.
 */

public class LoadWithRTAOpen
{
    static String targetprog     = System.getProperty("targetprog");
    static String config         = System.getProperty("config");
    static String cpuName        = System.getProperty("cpuName");

	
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
        debugServer.setConfig(config);
        debugServer.setProperty("flowcontrol","swfifo");
        
        runTest(script, debugServer);
    }

    public static void runTest(ScriptingEnvironment script, DebugServer debugServer) throws Exception
    {
        DebugSession debugSession = null;

        try
        {
            // Order matters: the session is opened on cpuName, trace is enabled and the target
            // connected before the program is loaded.
            debugSession = debugServer.openSession(cpuName);
            debugSession.trace.enable();
            
            debugSession.target.connect();

            loadProgram(debugSession);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw ex;
        }
        finally
        {
            // Cleanup runs only if openSession returned; trace is disabled before the session is
            // terminated, on success and failure alike.
            if (debugSession != null)
            {        
                debugSession.trace.disable();
                debugSession.terminate();
            }        
        }    
    }


    public static void readData(IDataCollector dc, LogDecoder decoder, IMetaData meta)
        throws Exception {
        int minTypeSize = meta.minTypeSize(); 
        // The record buffer is never smaller than 4 bytes; a minTypeSize of 2 gives 4, and one of
        // 12 gives 12.
        int length = minTypeSize < 4 ? 4 : minTypeSize; 

        
        byte[] recDataBuf = new byte[length];

        while (true) {
            if (dc == null) {
                throw new RuntimeException("DataCollector is null!");
            }

            // We block here waiting for available data
            int bytesRead = dc.read(recDataBuf, 0, recDataBuf.length);

            // This is the loop's only normal exit: it ends when a read returns a count other than
            // the record length, or when the null check, read or decode throws.
            if (bytesRead != length) {
                RTAFactory.debugPrint("The number of bytes read from" +
                          " DataCollector is not correct. Exiting readData.");
                return;
            }

            // The same buffer is refilled on the next pass, so each record is decoded before the
            // next read overwrites it.
            decoder.decode(recDataBuf, meta);
        }
    }


    public static void loadProgram(DebugSession debugSession)
    {
        debugSession.memory.loadProgram(targetprog); 
        System.out.println("Loaded: " + targetprog);
    }
    
    
}
