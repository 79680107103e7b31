/*
 * Checks the Arrow Rain plug-in end to end by typing console lines into a fresh server and
 * comparing the printed text. Plain lines run as console commands, which pass every permission
 * check. The "as" and "tab" lines act for a joined player, who has permission only if joined with
 * op. "tick" advances the scheduler and reports the live arrow count, and "hit" strikes a player
 * with the oldest arrow.
 */
package me.cyrevia.arrowrain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

// Each test gets a new stand-in server with this part loaded, so Main.running starts false.
class MainTest extends PluginConsole {
    @Test
    void helpShowsTheManageHintOnlyWithThePermission() {
        // The console passes every permission check and so sees the manage hint; Bob, joined
        // without op, gets only the version line.
        assertEquals("[CONSOLE] [Arrow Rain] Arrow Rain v1.0 by cyrevia\n[CONSOLE] [Arrow Rain] /arrowrain manage\n",
                type("arrowrain"));
        type("join Bob");
        assertEquals("[Bob] [Arrow Rain] Arrow Rain v1.0 by cyrevia\n", type("as Bob arrowrain help"));
    }

    @Test
    void manageTellsHowToStartWhenStoppedAndHowToStopWhenRunning() {
        String stopped = type("arrowrain manage");
        assertTrue(stopped.startsWith("[CONSOLE] [Arrow Rain] To start the arrow rain, run /arrowrain manage start"));
        assertTrue(stopped.contains("Nightmare: 5 arrows every tick + lightning on hit"));
        type("arrowrain manage start medium");
        assertEquals("[CONSOLE] [Arrow Rain] To stop the arrow rain, run /arrowrain manage stop\n", type("arrowrain manage"));
    }

    @Test
    void startRainsArrowsAboveEachPlayerAndAgainAfterTheInterval() {
        type("join Alice", "join Bob");
        assertTrue(type("arrowrain manage start easy").contains(
                "[Bob] [Arrow Rain] Arrow Rain has started on easy difficulty (1 arrow every 3 ticks)"));
        // The first easy volley lands before tick 3, with one arrow for each of the two players,
        // and the volley due at tick 3 makes it 4.
        assertEquals("tick 2: 2 arrows\n", type("tick 2"));
        assertEquals("tick 3: 4 arrows\n", type("tick 1"));
        // Players stand at 0 64 0, so a height of 84.0 puts the arrow 20 blocks above them; the
        // location comes from the oldest arrow, whatever name is typed.
        Matcher hit = Pattern.compile("Arrow Rain arrow at (\\S+) 84.0 (\\S+) hits Bob\n").matcher(type("hit Bob"));
        assertTrue(hit.matches());
        // Both x and z must fall in [-7.5, 8.5) around the player's 0, 0.
        for (int i = 1; i <= 2; i++) {
            double offset = Double.parseDouble(hit.group(i));
            assertTrue(offset >= -7.5 && offset < 8.5, hit.group());
        }
    }

    @Test
    void stopEndsTheRain() {
        type("arrowrain manage start hard");
        assertEquals("[CONSOLE] [Arrow Rain] Arrow Rain has stopped\n", type("arrowrain manage stop"));
        assertTrue(type("arrowrain manage").contains("To start the arrow rain"));
    }

    @Test
    void manageStartAndStopNeedThePermission() {
        String refused = "[Bob] [Arrow Rain] You don't have permission to start and stop Arrow Rain\n";
        type("join Bob");
        assertEquals(refused, type("as Bob arrowrain manage start easy"));
        type("arrowrain manage start easy");
        assertEquals(refused, type("as Bob arrowrain manage stop"));
        // Bob's refused stop left the rain going: Bob's arrow at start plus the volley at tick 3
        // makes 2.
        assertEquals("tick 3: 2 arrows\n", type("tick 3"));
    }

    @Test
    void tabCompletesEachPositionByState() {
        type("join Alice");
        // Tab keeps a trailing empty argument, so each line asks for the word after its last
        // space.
        assertEquals("completions: manage\ncompletions: start\ncompletions: easy, medium, hard, insane, nightmare\n",
                type("tab Alice arrowrain ", "tab Alice arrowrain manage ", "tab Alice arrowrain manage start "));
        type("arrowrain manage start easy");
        assertEquals("completions: stop\ncompletions: \n",
                type("tab Alice arrowrain manage ", "tab Alice arrowrain manage stop "));
    }

    @Test
    void joinGreetsEveryoneAndPointsManagersToManage() {
        assertEquals("[Alice] [Arrow Rain] Thank you for using Arrow Rain v1.0 by cyrevia! Have fun!\n"
                + "[Alice] [Arrow Rain] Looks like you have permission to start and stop Arrow Rain! Use /arrowrain manage to find out more.\n",
                type("join Alice op"));
        assertEquals("[Bob] [Arrow Rain] Thank you for using Arrow Rain v1.0 by cyrevia! Have fun!\n", type("join Bob"));
    }

    @Test
    void nightmareArrowStrikesLightningOnThePlayerItHits() {
        type("join Alice", "arrowrain manage start nightmare");
        assertTrue(type("hit Alice").endsWith("hits Alice\nlightning at 0.0 64.0 0.0\n"));
    }

    @Test
    void startRefusesAMissingOrWrongDifficultyAndASecondStart() {
        type("join Alice");
        assertTrue(type("arrowrain manage start").startsWith("[CONSOLE] [Arrow Rain] Please include a difficulty"));
        assertTrue(type("arrowrain manage start hardest").startsWith("[CONSOLE] [Arrow Rain] hardest isn't a difficulty"));
        // Neither refused start began a rain, so one tick later there are no arrows.
        assertEquals("tick 1: 0 arrows\n", type("tick 1"));
        type("arrowrain manage start insane");
        assertEquals("[CONSOLE] [Arrow Rain] Arrow Rain is already running\n", type("arrowrain manage start easy"));
        // The counter goes on from tick 1, and the refused easy start left the insane rain running
        // with 10 arrows.
        assertEquals("tick 2: 10 arrows\n", type("tick 1"));
    }

    @Test
    void stopWhenStoppedAndUnknownManageSubcommand() {
        assertEquals("[CONSOLE] [Arrow Rain] Arrow Rain isn't running\n", type("arrowrain manage stop"));
        assertEquals("[CONSOLE] [Arrow Rain] That's not a sub command, run /arrowrain manage to find commands.\n",
                type("arrowrain manage pause"));
    }

    @Test
    void arrowsGoAfter100TicksAndNoneComeAfterStop() {
        type("join Alice", "arrowrain manage start easy", "arrowrain manage stop");
        // Stopping straight after start keeps the first volley's single arrow; no later volley
        // comes, and that arrow is still there at tick 99.
        assertEquals("tick 99: 1 arrows\n", type("tick 99"));
        // The arrow is gone at tick 100, which is 100 ticks after the start.
        assertEquals("tick 100: 0 arrows\n", type("tick 1"));
    }

    @Test
    void untaggedArrowStrikesNoLightning() {
        type("join Alice", "arrowrain manage start easy");
        assertFalse(type("hit Alice").contains("lightning"));
    }
}
