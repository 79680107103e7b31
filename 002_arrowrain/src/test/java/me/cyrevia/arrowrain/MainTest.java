package me.cyrevia.arrowrain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

// Each test gets a new stand-in server with this part loaded, so Main.running starts false.
class MainTest extends PluginConsole {
    @Test
    void manageOpensTheChestMenuForAManagerAndNothingForOthersOrTheConsole() {
        type("join Alice op", "join Bob");
        assertEquals("[Alice] opens \"Menu\", 36 slots\n", type("as Alice arrowrain manage"));
        assertEquals("", type("as Bob arrowrain manage"));
        assertEquals("", type("arrowrain manage"));
    }

    @Test
    void joinGreetsThroughTheSharedListener() {
        assertEquals("[Bob] [Arrow Rain] Thank you for using Arrow Rain v1.1 by cyrevia! Have fun!\n", type("join Bob"));
    }
}
