// Stand-in for Bukkit's scheduler: runs each task on the server tick that it is due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    public long ticks;
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(ticks + delay, task));
    }

    public void tick() {
        ticks++;
        List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(task -> task.getKey() <= ticks).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.getValue().run());
    }
}
