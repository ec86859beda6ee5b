package it.cronos18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TitleSenderTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(TitleSender.CONFIG.toPath());
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = Server.start();
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.handle(line);
        return out.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultConfig() throws Exception {
        assertTrue(TitleSender.CONFIG.exists());
    }
}
