/*
 * Subcommand that sends the version and the cached damage, interval and gas mask settings to the
 * sender, one message per line.
 */
package com.elrolia.commands;

import com.elrolia.Toxicity;
import com.elrolia.managers.settings.Setting;

/**
 * Info Command
 */
public class Info extends BaseCommand {

    public Info() {
        commandName = "info";
        argLength = 1;
        usage = "Prints information.";
    }

    @Override
    public boolean run() {
        // Values come from the settings cache filled at the last reload, not from the file, and a
        // cached value that is absent or not an integer shows as 0.
        String[] info = {
                "Running Toxicity version " + Toxicity.VERSION + ' ' + Toxicity.DEV_STAGE,
                "Damage Amount: " + Toxicity.SETTINGS_MANAGER.getInt(Setting.DAMAGE_AMOUNT),
                "Interval: " + Toxicity.SETTINGS_MANAGER.getInt(Setting.DAMAGE_INTERVAL),
                "Gas Mask: " + Toxicity.SETTINGS_MANAGER.getInt(Setting.GAS_MASK_ID)
        };

        for(String s : info)
            plugin.sendMessage(sender, s);
        return true;
    }
}
