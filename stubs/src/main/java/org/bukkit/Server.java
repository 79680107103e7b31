// Stand-in for the Minecraft server: loads one plug-in jar and plays the server from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class that also plays the world from console lines, where Bukkit's Server is an interface.
 */
public class Server {
    public final JavaPlugin plugin;
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final List<Player> players = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server(new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }

    // Loads the plug-in (a jar or a classes folder) in a class loader of its own, plug-in classes first.
    public Server(File pluginFile, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                try {
                    return loaded != null ? loaded : findClass(name);
                } catch (ClassNotFoundException e) {
                    return super.loadClass(name, resolve);
                }
            }
        };
        PluginDescriptionFile description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(yml);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.description = description;
        plugin.server = this;
        plugin.onEnable();
    }

    // One console line: join, as, tab, tick and hit play the world; anything else is a console command.
    public void run(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), world, new Location(0, 64, 0));
                players.add(player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "as" -> command(getPlayer(words[1]), words[2], false);
            case "tab" -> command(getPlayer(words[1]), words[2], true);
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.tick();
                }
                print("tick " + scheduler.ticks + ": " + world.arrows.size() + " arrows");
            }
            case "hit" -> {
                Arrow arrow = world.arrows.get(0);
                print(arrow.customName + " arrow at " + arrow.getLocation() + " hits " + words[1]);
                pluginManager.callEvent(new EntityDamageByEntityEvent(arrow, getPlayer(words[1])));
            }
            default -> command(console, line, false);
        }
    }

    private void command(CommandSender sender, String line, boolean tab) {
        String[] words = line.split(" ", tab ? -1 : 0);
        String label = words[0].toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // Looks up only the command's own name in plugin.yml; Bukkit also accepts its aliases.
        if (!plugin.getDescription().getCommands().containsKey(label)) {
            sender.sendMessage("Unknown command");
        } else if (tab) {
            print("completions: " + String.join(", ", plugin.onTabComplete(sender, new Command(label), label, args)));
        } else {
            // The result of onCommand is ignored here, whereas Bukkit sends the usage message from
            // plugin.yml when it is false.
            plugin.onCommand(sender, new Command(label), label, args);
        }
    }

    public void print(String line) {
        out.println(line.replaceAll("\u00a7.", ""));
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Matches only the exact, case-sensitive name, unlike Bukkit, whose getPlayer also accepts a
     * case-insensitive name prefix.
     */
    public Player getPlayer(String name) {
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
