/*
 * Permission nodes under the toxicity root; formPerm appends a lower-cased suffix to
 * HEAD_PERMISSION, which works because that constant is built first, giving for example
 * toxicity.admin.
 */
package com.elrolia.managers.permissions;

import com.elrolia.managers.commands.CommandManager;

/**
 * All the possible permissions
 *
 */
public enum Permission {

    HEAD_PERMISSION(CommandManager.PERMISSION),
    ADMIN(formPerm("admin")),
    NO_DAMAGE(formPerm("nodamage")),
    COMMAND(formPerm("commands"));

    public final String permission;

    Permission(String perm) {
        this.permission = perm;
    }

    private static String formPerm(String perm) {
        return (HEAD_PERMISSION.permission + "." + perm).toLowerCase();
    }
}
