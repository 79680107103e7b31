package me.cyrevia.arrowrain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

// Loads this part's plugin.yml and Main in a new stand-in server, as the console start does, and types console lines.
class PluginConsole {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(new File("target/classes"), new PrintStream(output, true));
    }

    String type(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString();
    }
}
