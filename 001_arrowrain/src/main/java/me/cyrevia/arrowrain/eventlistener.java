/*
 * Reacts to two server events: it greets each joining player, adding a hint for those with the
 * manage permission, and strikes lightning at a player damaged by an entity carrying the lightning
 * metadata that the nightmare rain attaches to its arrows.
 */
package me.cyrevia.arrowrain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;

class eventlistener implements Listener{

    // Greets joining players and points managers to the manage command
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
      
        Player p = event.getPlayer();

        // As in Main, get(0) needs at least one author in the plugin description.
        PluginDescriptionFile pdf = Main.getPlugin(Main.class).getDescription();
        p.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Thank you for using Arrow Rain v" + pdf.getVersion() + " by " + pdf.getAuthors().get(0) + "! Have fun!");

        if (p.hasPermission("arrowrain.manage")) {
            p.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Looks like you have permission to start and stop Arrow Rain! Use " + ChatColor.GRAY + "/arrowrain manage" + ChatColor.RESET + " to find out more."); 
        }
    }

    // Arrows tagged with "lightning" strike lightning on the player they hit
    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent event) {

        Entity damager = event.getDamager();

        // Only the key's presence is checked; its stored value plays no part.
        if (damager.hasMetadata("lightning")) {
            Entity p = event.getEntity();
            // A tagged arrow that damages an entity other than a player triggers nothing.
            if (p instanceof Player) {
                p.getWorld().strikeLightning(p.getLocation());
            }
        }  

    }
}
