// Stand-in for the Bukkit server API: a player's inventory.
package org.bukkit.inventory;

public interface PlayerInventory {

    ItemStack getHelmet();
}
