/*
 * Runs a timed rain of arrows over every online player, started and stopped through the arrowrain
 * command. onCommand checks permission, the manage subcommand and a difficulty, then calls
 * dothearrow, which spawns a batch of arrows above each player and schedules itself again after a
 * fixed number of ticks. The static running flag is the state they share: start sets it, stop
 * clears it, each scheduled cycle reads it to decide whether to continue, and tab completion reads
 * it to offer start or stop. Arrows from the nightmare difficulty carry lightning metadata that
 * the event listener reads when they hit.
 */
package me.cyrevia.arrowrain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {

    /**
     * Set to true by a successful start and false by stop; a pending cycle of dothearrow that
     * fires after stop sees false and schedules nothing more, which is what ends the rain.
     */
    static boolean running = false;

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> list = new ArrayList<String>();
        // Suggestions depend on the argument position: the first gets manage, the second start or
        // stop depending on whether the rain is running, and the third a difficulty only while it
        // is stopped; deeper positions get an empty list.
        if (label.equals("arrowrain")) {
            if (args.length == 1) {
                list.add("manage");
            }
            else if (args.length == 2) {
                if (running) {
                    list.add("stop");
                }
                else {
                    list.add("start");
                }
            }
            else if (args.length == 3) {
                if (!running) {
                    list.add("easy");
                    list.add("medium");
                    list.add("hard");
                    list.add("insane");
                    list.add("nightmare");
                }
            }
        }
        else {
            return new ArrayList<String>();
        }

        return list;
    }

    /**
     * One cycle of the rain: for each online player it spawns amount arrows, then schedules itself
     * wait ticks later with the same arguments. For example, hard passes amount 3 and wait 1, so
     * with 4 players online each tick spawns 12 arrows.
     */
    static void dothearrow(int amount, int wait, boolean lightning, boolean fire) {

        BukkitScheduler scheduler = Bukkit.getScheduler();

        for (Player tospam: Bukkit.getServer().getOnlinePlayers()) {
            for (int i=0;i<amount;i++) {

                // Offsets are drawn separately for each arrow, so the arrows land at scattered
                // points around the player rather than in one spot.
                double min = -7.5;
                double max = 7.5;
                //Get player's current location
                Location above = tospam.getLocation();
                
                above.setDirection(new Vector(0, 0, 0));

                // Get a random double with min <= x < max + 1
                double thex = Math.random() * ( max - min + 1 ) + min;
                // The span is max - min + 1 = 16, so a random value of 0.25 gives 0.25 * 16 - 7.5
                // = -3.5 blocks.
                double thez = Math.random() * ( max - min + 1 ) + min;
                // The spawn point is 20 blocks above the player's position at the moment of this
                // cycle, so a moving player is tracked only from one cycle to the next.
                above.setY(above.getY() + 20);
                above.setX(above.getX() + thex);
                above.setZ(above.getZ() + thez);
                // Declared final so the anonymous removal task below can capture it.
                final Arrow arrow = tospam.getWorld().spawn(above, Arrow.class);
                if (lightning) {
                    // Only the presence of this key matters; the listener checks hasMetadata and
                    // never reads the stored value.
                    arrow.setMetadata("lightning",new FixedMetadataValue(Main.getPlugin(Main.class), "uwu"));
                }
                if (fire) {
                    // 10000 fire ticks outlasts the arrow itself, which is removed after 100
                    // ticks.
                    arrow.setFireTicks(10000);
                }
                arrow.setCustomName(ChatColor.DARK_PURPLE + "Arrow Rain");
                // The velocity comes from the location's direction, which was set from a zero
                // vector above instead of keeping the player's view direction.
                arrow.setVelocity(above.getDirection());

                // Each arrow is removed 100 ticks after spawning whether or not it has hit
                // anything, which bounds how many exist at once: insane with 2 players spawns 10
                // per tick, so about 1000 arrows live at a time.
                scheduler.scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        arrow.remove();
                    }
                }, 100);

            }
        }
        // The next cycle is always scheduled, but it continues only if running is still true when
        // it fires; this lets stop end the loop without holding a task handle. A wait of 1 gives
        // one cycle per tick.
        scheduler.scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
            @Override
            public void run() {
                if (running) {
                    dothearrow(amount, wait, lightning, fire);
                }
            }
        }, wait);
    }

    @Override
    public void onEnable() {
        
        PluginDescriptionFile pdf = getDescription();
        ConsoleCommandSender console = getServer().getConsoleSender();
        // get(0) assumes the plugin description lists at least one author; an empty author list
        // makes this throw.
        console.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Arrow Rain v" + pdf.getVersion() + " by " + pdf.getAuthors().get(0));
        console.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Thank you for using Arrow Rain! Wanna check out more of my projects? Go to " + ChatColor.AQUA + ChatColor.UNDERLINE + "https://arrowrain.example/" + ChatColor.RESET + "!");
        // Registers the listener that greets joining players and strikes lightning for tagged
        // arrows.
        getServer().getPluginManager().registerEvents(new eventlistener(), this);
        Bukkit.getLogger().info("[Arrow Rain] Enabled");
   
    }
    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Bukkit.getLogger().info("[Arrow Rain] Disabled");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        // Command list
        switch(label.toLowerCase()) {
            
            case "arrowrain":
                // With no arguments the subcommand defaults to help, and any unrecognised
                // subcommand also reaches the help branch through default.
                String subcommand = "help";
                if (args.length > 0) {
                    subcommand = args[0];
                }
                switch(subcommand.toLowerCase()) {
                    case "help":
                    default:
                        PluginDescriptionFile pdf = getDescription();
                        sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Arrow Rain v" + pdf.getVersion() + " by " + pdf.getAuthors().get(0));
                        // The manage hint is shown only to senders who are allowed to use it.
                        if (sender.hasPermission("arrowrain.manage")) {
                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + ChatColor.GRAY + " /arrowrain manage");
                        }
                        break;
                    case "manage":
                    
                        // The permission check comes before any argument is read, so a sender
                        // without it gets the same refusal for every form of manage.
                        if (!sender.hasPermission("arrowrain.manage")) {
                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "You don't have permission to start and stop Arrow Rain");
                            break;
                        }
                        // With only manage given, the reply depends on the current state: a stop
                        // hint while running, otherwise the list of difficulties.
                        if (args.length < 2) {
                            if (running) {
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "To stop the arrow rain, run " + ChatColor.GRAY + "/arrowrain manage stop");
                            }
                            else {
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "To start the arrow rain, run " + ChatColor.GRAY + "/arrowrain manage start easy/medium/hard/insane/nightmare");
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Easy: 1 arrow every 3 ticks");
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Medium: 1 arrow every tick");
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Hard: 3 arrows every tick");
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Insane: 5 arrows every tick");
                                sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Nightmare: 5 arrows every tick + lightning on hit");
                            }
                        }
                        else {
                            switch(args[1].toLowerCase()) {
                                case "start":
                                    // Refusing a second start while running keeps a second
                                    // self-rescheduling loop from running alongside the first.
                                    if (running) {
                                        sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Arrow Rain is already running");
                                    }
                                    else {
                                        if (args.length < 3) {
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Please include a difficulty (easy, medium, hard, insane or nightmare)");
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Easy: 1 arrow every 3 ticks");
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Medium: 1 arrow every tick");
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Hard: 3 arrows every tick");
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Insane: 5 arrows every tick");
                                            sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Nightmare: 5 arrows every tick + lightning on hit");
                                        }
                                        else {
                                            // Each difficulty maps to dothearrow arguments as
                                            // arrows per player per cycle and ticks between
                                            // cycles; only nightmare sets lightning, and none of
                                            // them sets fire.
                                            switch (args[2].toLowerCase()) {
                                                case "easy":
                                                    Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.YELLOW + "Arrow Rain has started on easy difficulty (1 arrow every 3 ticks)");
                                                    // 1 arrow every 3 ticks
                                                    dothearrow(1, 3, false, false);
                                                    // Setting the flag after the first cycle still
                                                    // works, because that cycle only spawns arrows and
                                                    // schedules its successor; the flag is first read
                                                    // when the successor fires, at least one tick later.
                                                    running = true;
                                                    break;
                                                case "medium":
                                                    Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.YELLOW + "Arrow Rain has started on medium difficulty (1 arrow every tick)");
                                                    // 1 arrow every tick
                                                    dothearrow(1, 1, false, false);
                                                    running = true;
                                                    break;
                                                case "hard":
                                                    Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.YELLOW + "Arrow Rain has started on hard difficulty (3 arrows every tick)");
                                                    // 3 arrows every tick
                                                    dothearrow(3, 1, false, false);
                                                    running = true;
                                                    break;
                                                case "insane":
                                                    Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.YELLOW + "Arrow Rain has started on insane difficulty (5 arrows every tick)");
                                                    // 5 arrows every tick
                                                    dothearrow(5, 1, false, false);
                                                    running = true;
                                                    break;
                                                case "nightmare":
                                                    Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.YELLOW + "Arrow Rain has started on nightmare difficulty (5 arrows every tick + lightning on hit)");
                                                    // 5 arrows every tick, lightning on hit
                                                    dothearrow(5, 1, true, false);
                                                    running = true;
                                                    break;
                                                default:
                                                    // The unrecognised difficulty is echoed back exactly
                                                    // as typed.
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + args[2] + " isn't a difficulty, please choose easy, medium, hard, insane or nightmare.");
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Easy: 1 arrow every 3 ticks");
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Medium: 1 arrow every tick");
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Hard: 3 arrows every tick");
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Insane: 5 arrows every tick");
                                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Nightmare: 5 arrows every tick + lightning on hit");
                                            }
                                        }
                                    }
                                    break;
                                case "stop":
                                    if (running) {
                                        sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Arrow Rain has stopped");
                                        // Clearing the flag does not cancel the already scheduled
                                        // next cycle; that cycle runs, sees false and stops.
                                        // Arrows already spawned are still removed by their own
                                        // 100-tick tasks.
                                        running = false;
                                    }
                                    else {
                                        sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "Arrow Rain isn't running");
                                    }
                                    break;
                                default:
                                    // Reached when the second argument is anything other than
                                    // start or stop.
                                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain] " + ChatColor.RESET + "That's not a sub command, run " + ChatColor.GRAY + "/arrowrain manage" + ChatColor.RESET + " to find commands.");
                            }
                        }
                }
        }
        return true;
    }
}
