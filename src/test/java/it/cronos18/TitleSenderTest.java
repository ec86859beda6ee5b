/*
 * Drives the plug-in through the stub server and checks only what it prints to standard output.
 * Each test begins with no config file, so enabling the plug-in writes the default one, and with
 * Steve already joined. run() clears the captured text, feeds each server line in turn and returns
 * what was printed, so output from the join in start() is never counted.
 */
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
        // Removing the file first means enableWritesDefaultConfig only passes if enabling the
        // plug-in creates it, and the join tests see the default titles.
        Files.deleteIfExists(TitleSender.CONFIG.toPath());
        // Sender messages and commands that are not the plug-in's, such as title, are printed with
        // System.out, so this stream captures everything the tests compare.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = Server.start();
        server.handle("join Steve");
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
    public void enableWritesDefaultConfig() {
        assertTrue(TitleSender.CONFIG.exists());
    }

    @Test
    public void tsSendsTitle() throws Exception {
        // "Ste" finds Steve by prefix; &a becomes §a, and the inner quotes gain backslashes inside
        // the quoted title text.
        assertEquals("CONSOLE ran: title Steve title \"§aHi \\\"there\\\"\"\nto CONSOLE: §aTitle sent!\n", run("ts Ste &aHi \"there\""));
    }

    @Test
    public void stsSetsSubtitle() throws Exception {
        assertEquals("CONSOLE ran: title Steve subtitle \"§eWelcome back\"\nto CONSOLE: §aSubtitle set\n", run("sts St &eWelcome back"));
    }

    @Test
    public void commandErrorsAndEscaping() throws Exception {
        // Alex never joined, so the lookup fails and both commands give the same offline reply.
        String offline = run("ts Alex hi");
        assertTrue(offline.endsWith("currently offline.\n"));
        assertEquals(offline, run("sts Alex hi"));
        assertTrue(run("ts Steve").endsWith("Usage: /ts <player> <text>\n"));
        assertTrue(run("sts Steve").endsWith("Usage: /sts <player> <text>\n"));
        // Steve is not an op, so the stub denies him every permission and nothing at all is
        // printed, not even a message to him.
        assertEquals("", run("as Steve ts Steve hi", "as Steve sts Steve hi"));
        // A single backslash in the text comes out doubled inside the quotes.
        assertTrue(run("sts Steve a\\b").startsWith("CONSOLE ran: title Steve subtitle \"a\\\\b\"\n"));
    }

    @Test
    public void joinSendsConfigTitle() throws Exception {
        assertEquals("CONSOLE ran: title Steve title \"§6Welcome\"\nto CONSOLE: §aTitle sent!\n"
                + "CONSOLE ran: title Steve subtitle \"§eto the server\"\nto CONSOLE: §aSubtitle set\n", run("join Steve"));
    }

    @Test
    public void joinTitleOffUnlessOnJoinIsBoolean() throws Exception {
        // Quoted, on-join is a YAML string rather than a boolean, so Alex joining sends no title.
        Files.write(TitleSender.CONFIG.toPath(), "on-join: 'true'".getBytes());
        assertEquals("", run("join Alex"));
        Files.delete(TitleSender.CONFIG.toPath());
        // With no file the flag is false, and the title and subtitle must both be empty strings
        // for the joined text to be just "false"; a null would add the word null.
        assertEquals("false", Configuration.onJoinEnabled() + Configuration.getTitle() + Configuration.getSubtitle());
    }
}
