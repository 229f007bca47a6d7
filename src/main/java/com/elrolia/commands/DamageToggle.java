/*
 * Subcommand that flips the static damage flag on DamageTask and reports the new state to the
 * sender.
 */
package com.elrolia.commands;

import com.elrolia.Toxicity;
import com.elrolia.task.DamageTask;

/**
 * Toggles the fog on and off
 */
public class DamageToggle extends BaseCommand {

    public DamageToggle() {
        commandName = "tdmg";
        argLength = 1;
        usage = "Toggles the fog on and off.";
    }

    @Override
    public boolean run() {
        // Each call inverts the flag, so two calls restore it.
        DamageTask.allowDamage = !DamageTask.allowDamage;
        Toxicity.INSTANCE.sendMessage(sender, " fog damage has been: " + (DamageTask.allowDamage ? "Enabled!" : "Disabled!"));
        return true;
    }

}
