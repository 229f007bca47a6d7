// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, runs 20 ticks a second
// and handles the lines typed on its console between ticks.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {

    private final File pluginsFolder;
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastTaskId;
    private JavaPlugin plugin;

    /**
     * The console holds every permission, as an operator does, and prints messages as they are.
     */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public StandInServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        StandInServer server = new StandInServer(new File("plugins"), System.out);
        server.load();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) lines.add(in.nextLine());
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll())
                if (!server.console(line)) return;
            server.tick();
            Thread.sleep(50);
        }
    }

    /**
     * Creates the main class that plugin.yml names, registers its commands and enables it.
     */
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new PluginCommand());
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    /**
     * Handles one console line; false once it has stopped the server.
     */
    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "stop":
                plugin.onDisable();
                return false;
            case "join":
                ItemStack helmet = words.length > 2 ? new ItemStack(Integer.parseInt(words[2])) : null;
                List<String> permissions = Arrays.asList(words).subList(Math.min(3, words.length), words.length);
                players.put(words[1], new OnlinePlayer(words[1], helmet, permissions));
                break;
            case "as":
                dispatch(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            default:
                dispatch(console, words);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0]);
        if (command == null) out.println("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick() {
        currentTick++;
        for (Task task : tasks) {
            if (task.nextRun != currentTick) continue;
            task.nextRun += task.period;
            task.runnable.run();
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : players.values()) player.sendMessage(message);
        console.sendMessage(message);
        return players.size() + 1;
    }

    /**
     * Runs first after delay ticks, then every period ticks; 0 or less means the next tick.
     */
    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        // A delay or period of 0 or less is raised to 1, so the task first runs on the next tick
        // and never more than once per tick.
        tasks.add(new Task(plugin, runnable, currentTick + Math.max(delay, 1), Math.max(period, 1)));
        return ++lastTaskId;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    private static class Task {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private class OnlinePlayer implements Player {
        private final String name;
        private final ItemStack helmet;
        private final List<String> permissions;
        private double health = 20;

        OnlinePlayer(String name, ItemStack helmet, List<String> permissions) {
            this.name = name;
            this.helmet = helmet;
            this.permissions = permissions;
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> helmet;
        }

        @Override
        public void damage(double amount) {
            // Each hit prints a line, which a real server does not do, and health only ever goes
            // down from 20 to a floor of 0, with no death or any other effect.
            health = Math.max(0, health - amount);
            out.println(name + " took " + amount + " damage, health " + health);
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only the permissions typed after join count; a real player also gets the permission
            // defaults and operator rights that this stub leaves out.
            return permissions.contains(permission);
        }
    }
}
