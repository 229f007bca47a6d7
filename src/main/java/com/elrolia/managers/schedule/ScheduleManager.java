/*
 * Starts the repeating damage task using the cached interval, amount and gas mask settings.
 */
package com.elrolia.managers.schedule;

import com.elrolia.Toxicity;
import com.elrolia.managers.Manager;
import com.elrolia.managers.settings.Setting;
import com.elrolia.task.DamageTask;

import org.bukkit.Bukkit;

/**
 * Manages the damage schedule
 */
public class ScheduleManager extends Manager {

    private int damageTime;

    public ScheduleManager(Toxicity pl) {
        super(pl);
    }

    @Override
    public void init() {
        damageTime = Toxicity.SETTINGS_MANAGER.getInt(Setting.DAMAGE_INTERVAL);
        // The interval is in seconds and Bukkit counts 20 ticks per second, so an interval of 5
        // gives a first run and a period of 100 ticks.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new DamageTask(
                pl, Toxicity.SETTINGS_MANAGER.getInt(Setting.DAMAGE_AMOUNT), Toxicity.SETTINGS_MANAGER.getInt(Setting.GAS_MASK_ID))
                , damageTime * 20L, damageTime * 20L);
    }

}
