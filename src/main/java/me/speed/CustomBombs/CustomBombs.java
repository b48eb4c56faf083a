/*
 * On enable, copies the bundled config.yml out where none exists yet, then registers a
 * CustomBombsListener that holds this plug-in.
 */
package me.speed.CustomBombs;

import org.bukkit.plugin.java.JavaPlugin;

public class CustomBombs extends JavaPlugin {

    @Override
    public void onEnable () {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new CustomBombsListener(this), this);
    }
}
