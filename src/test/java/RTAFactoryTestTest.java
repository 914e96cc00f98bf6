/*
 * Runs RTAFactoryTest.main on a temporary workspace holding a 10-byte blink/Debug/blink.out and
 * compares every printed line with a fixed list, in which configDir and config become
 * setConfig(cfg/board.ccxml) and workspace and project give the path of the loaded program.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RTAFactoryTestTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mainLoadsTheProjectsProgramFromTheWorkspace() throws Exception {
        File program = new File(folder.newFolder("blink", "Debug"), "blink.out");
        Files.write(program.toPath(), new byte[10]);
        RTAFactoryTest.workspace = folder.getRoot().getPath();
        RTAFactoryTest.project = "blink";
        RTAFactoryTest.configDir = "cfg";
        RTAFactoryTest.config = "board.ccxml";
        // The 10 bytes come from the stub's loadProgram reading back the zero-filled file written
        // above.
        assertEquals(Arrays.asList("setConfig(cfg/board.ccxml)", "openSession(.*)", "connect()",
            "loadProgram(" + program + "): 10 bytes", "Loaded: " + program, "terminate()"),
            LoadWithRTAOpenTest.printed(() -> RTAFactoryTest.main(new String[0])));
    }
}
