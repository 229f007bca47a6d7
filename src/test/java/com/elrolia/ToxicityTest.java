/*
 * Drives the plugin end to end through StandInServer: each test gets a new server whose plugins
 * folder is a JUnit temporary directory, types console lines at it (join, as, stop or a command),
 * advances ticks and checks the text the server printed. The helpers run and ticks empty the
 * shared output buffer first, so each assertion sees only what its own batch of lines or ticks
 * printed.
 */
package com.elrolia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Handler;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin through the stand-in server, as a server loads it, with the bundled config.yml
 * (damage 2 every 5 seconds, gas mask 298).
 */
class ToxicityTest {

    /**
     * JUnit gives each test its own empty folder, so a config.yml written or edited by one test
     * never reaches the next.
     */
    @TempDir
    File plugins;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        // The constructor installs this server as the static Bukkit server, so each test's server
        // replaces the previous one there.
        server = new StandInServer(plugins, new PrintStream(out, true));
        server.load();
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.console(line);
        return out.toString();
    }

    private String ticks(int count) {
        out.reset();
        for (int i = 0; i < count; i++) server.tick();
        return out.toString();
    }

    private File config() {
        return new File(plugins, "Toxicity/config.yml");
    }

    @Test
    void enableGeneratesTheDefaultConfigAndAnswers() throws Exception {
        // Comparing bytes shows the default config is copied unchanged from the bundled resource
        // rather than written out again.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(config().toPath()));
        assertTrue(run("toxicity").contains("Toxicity Commands"));
    }

    @Test
    void fogDamagesOnlyPlayersWithoutMaskOrPermission() {
        // Helmet id 1 is only there to fill the helmet slot so that the permission can come third;
        // Sam's helmet 298 is the gas mask.
        run("join Alex", "join Sam 298", "join Kim 1 toxicity.nodamage");
        // An interval of 5 seconds at 20 ticks a second is 100 ticks, so nothing is printed before
        // tick 100; then only Alex is hit, and his health drops from 20 to 20 - 2 = 18.
        assertEquals("", ticks(99));
        assertEquals("Alex took 2.0 damage, health 18.0\n", ticks(1));
    }

    @Test
    void helpListsTheCommandsForNoOrAnUnknownSubcommand() {
        for (String line : new String[] {"toxicity", "toxicity nope"}) {
            String help = run(line);
            assertTrue(help.contains("/toxicity info - Prints information."), help);
            assertTrue(help.contains("/toxicity tdmg - Toggles the fog on and off."), help);
            assertTrue(help.contains("/toxicity reload - Reloads the configuration."), help);
        }
    }

    @Test
    void infoShowsTheConfiguredValues() {
        String info = run("toxicity info");
        assertTrue(info.contains("Damage Amount: 2"), info);
        assertTrue(info.contains("Interval: 5"), info);
        assertTrue(info.contains("Gas Mask: 298"), info);
    }

    @Test
    void tdmgStopsAndRestartsTheDamage() {
        run("join Alex");
        assertTrue(run("toxicity tdmg").contains("fog damage has been: Disabled!"));
        // 100 ticks cover a full interval, so an empty result means no damage task ran while the
        // fog was off.
        assertEquals("", ticks(100));
        assertTrue(run("toxicity tdmg").contains("fog damage has been: Enabled!"));
        assertTrue(ticks(100).contains("Alex took 2.0 damage"));
    }

    @Test
    void reloadReadsTheEditedConfigWithoutStackingTasks() throws IOException {
        // The new file holds only the damage settings, so amount 7 takes Alex from 20 to 13 after
        // reload.
        Files.write(config().toPath(), "damage:\n  amount: 7\n  interval: 5\n".getBytes(StandardCharsets.UTF_8));
        run("join Alex");
        assertTrue(run("toxicity reload").contains("Reloaded the config!"));
        // The exact single line shows reload replaced the old task; a task left over from enable
        // would print a second damage line.
        assertEquals("Alex took 7.0 damage, health 13.0\n", ticks(100));

        // With the file gone, reload must write the bundled default again, which info then shows
        // as amount 2.
        assertTrue(config().delete());
        run("toxicity reload");
        assertTrue(config().exists());
        assertTrue(run("toxicity info").contains("Damage Amount: 2"));
    }

    @Test
    void disableLogsThatThePluginIsDisabled() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // StreamHandler buffers its output, so it is flushed before the log text is read.
        Handler handler = new StreamHandler(log, new SimpleFormatter());
        // The logger is static and shared by every test, so the handler is added only around stop
        // and removed right after.
        Toxicity.log.addHandler(handler);
        // stop disables the plugin and returns false, as the server then stops.
        assertFalse(server.console("stop"));
        handler.flush();
        Toxicity.log.removeHandler(handler);
        assertTrue(log.toString().contains("[Toxicity] is now Disabled."), log.toString());
    }

    @Test
    void subcommandsTakeTheCommandOrAdminPermission() {
        // The console holds every permission, so permission checks are tested with "as" and
        // players holding only the permissions listed after the placeholder helmet 1.
        run("join Ann 1 toxicity.commands.info", "join Eve 1 toxicity.admin", "join Bob");
        assertTrue(run("as Ann toxicity info").contains("Damage Amount: 2"));
        assertTrue(run("as Eve toxicity info").contains("Damage Amount: 2"));
        assertTrue(run("as Bob toxicity info").contains("You do not have permission to use this!"));
        // Without any permission, Bob is not shown the help listing.
        assertFalse(run("as Bob toxicity").contains("/toxicity"));
    }
}
