/*
 * A Runnable that, each time it runs, deals the set damage to every online player who lacks the
 * no-damage permission and whose helmet type id differs from the gas mask id.
 */
package com.elrolia.task;

import com.elrolia.Toxicity;
import com.elrolia.managers.permissions.Permission;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DamageTask implements Runnable {

	protected Toxicity plugin;
	
	private double damage;
	private int gasmask;
	/**
	 * Static, so clearing it pauses every instance's runs at once.
	 */
	public static boolean allowDamage = true;

	public DamageTask(Toxicity pl, int damage, int gasmask) {
		plugin = pl;
		this.damage = damage;
		this.gasmask = gasmask;
	}

	@Override
	public void run() {
		if(!allowDamage) return;

		for(Player p : plugin.getServer().getOnlinePlayers()) {
			if(!p.hasPermission(Permission.NO_DAMAGE.permission)){
				// Players wearing the gas mask item as a helmet are spared
				ItemStack hat = p.getInventory().getHelmet();
				if(hat == null || hat.getTypeId() != gasmask) p.damage(damage);
			}
		}
	}
}
