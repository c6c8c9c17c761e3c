/*
 * Runs ValidatorSerializer and PromptValidator against the grading server in
 * stubs/GradingServer.java, launched once per class as a child JVM that knows only the account
 * teacher / secret. The code under test finds the server only through the selnotia.server system
 * property, so startServer must run before any test.
 */
package selnotia.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The serializer against the grading server's stand-in, started on a free loopback port with the
 * account teacher / secret.
 */
public class GradingServerTest {
    private static Process server;
    private static File uploads;

    /**
     * Starts the stand-in on a free loopback port, storing in the given folder, and points the
     * validator at it.
     */
    public static Process startServer(File folder) throws Exception {
        // Port 0 lets the server take a free port; when basedir is unset, the stub path is
        // resolved from the parent of the working directory.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                new File(System.getProperty("basedir", ".."), "stubs/GradingServer.java").getPath(),
                "0", folder.getPath(), "teacher:secret").redirectErrorStream(true).start();
        // Blocks until the first output line, which the server prints once it is listening. For
        // example, a line holding "localhost:51234," gives port 51234.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        System.setProperty("selnotia.server", "http://localhost:" + line.replaceAll(".*localhost:(\\d+),.*", "$1"));
        return process;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The server stores uploads here, and the send test compares its copy against the locally
        // saved file.
        uploads = Files.createTempDirectory("uploads").toFile();
        server = startServer(uploads);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void testAuthentificate() throws Exception {
        ValidatorSerializer serializer = new ValidatorSerializer("G1B1", 1);
        serializer.setLogin("teacher");
        serializer.setPassword("secret");
        Assert.assertTrue(serializer.authentificate());
        // Only the case differs, but the server compares MD5 hex digests, so it refuses.
        serializer.setPassword("secreT");
        Assert.assertFalse(serializer.authentificate());
    }

    @Test
    public void testSendDeliversTheAssessmentFile() throws Exception {
        InputStream stdin = System.in;
        PromptValidator validator = PromptValidatorTest.console("teacher secret 3 G2B3");
        // Restored at once because this class has no @After that puts the original input back.
        System.setIn(stdin);
        validator.addValidDiagnostic("sent");
        validator.saveAssessment("sent group");
        validator.sendToServer();
        File saved = PromptValidatorTest.savedFile("G2B3_I3_");
        // The server names its stored copy after the uploaded file's name, so both copies share a
        // name and must match byte for byte.
        Assert.assertArrayEquals(Files.readAllBytes(saved.toPath()),
                Files.readAllBytes(new File(uploads, saved.getName()).toPath()));
    }
}
