/*
 * Gives joining players a named, enchanted bow and an arrow, and teleports a player to where their
 * arrow lands while they hold that bow. Both handlers rely on the same aqua display name, which
 * must match exactly.
 */
package me.DorbeRel.TeleportBow;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerListener implements Listener {
	/**
	 * Constructing the object is enough to activate both handlers.
	 */
	public PlayerListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onProjectileHitEvent(ProjectileHitEvent event) {
		// Only player-shot projectiles are handled
		if (!(event.getEntity().getShooter() instanceof Player)) {
			return;
		}
		Player p = (Player) event.getEntity().getShooter();
		ItemStack currentItem = p.getItemInHand();
		// Items without meta give null, which never equals bowName, so unnamed bows are ignored.
		String name = currentItem.hasItemMeta() ? currentItem.getItemMeta().getDisplayName() : null;
		String bowName = ChatColor.AQUA + "TeleportBow";
		// The held item is checked when the arrow lands, so switching items mid-flight cancels the
		// teleport.
		if (event.getEntityType() == EntityType.ARROW && bowName.equals(name)) {
			p.teleport(event.getEntity().getLocation());
			p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 5);
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3.0F, 1.0F);
			return;
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void OnPlayer(PlayerJoinEvent e) {
		ItemStack arrows = new ItemStack(Material.ARROW, 1);
		// Only one arrow is given, and only if none are carried; infinity keeps it usable.
		if (!e.getPlayer().getInventory().contains(Material.ARROW)) {
			e.getPlayer().getInventory().addItem(new ItemStack[] { arrows });
		}
		ItemStack bow = new ItemStack(Material.BOW, 1);
		ItemMeta bowMeta = bow.getItemMeta();
		bowMeta.setDisplayName(ChatColor.AQUA + "TeleportBow");
		bowMeta.setLore(Arrays.asList(new String[] { ChatColor.RED
				+ "Fire to get teleported!" }));
		bowMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
		bowMeta.addEnchant(Enchantment.DURABILITY, 10, true);
		bow.setDurability((short) -1);
		bow.setItemMeta(bowMeta);
		// Any bow already carried, even an ordinary one, blocks the TeleportBow.
		if (!e.getPlayer().getInventory().contains(Material.BOW)) {
			e.getPlayer().getInventory().addItem(new ItemStack[] { bow });
		}
	}
}
