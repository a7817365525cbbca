/*
 * Plugin entry point; enabling it registers the teleport-bow event listener.
 */
package me.DorbeRel.TeleportBow;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
	new PlayerListener(this);
	}
	
	public void onDisable() {
	
	}
}
