/*
 * Each constant pairs a config path with a value type, and getData reads that path from the
 * plugin's current configuration using the matching typed getter.
 */
package com.elrolia.managers.settings;

import com.elrolia.Toxicity;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * All the modifiable settings.
 */
public enum Setting {

    DAMAGE_AMOUNT("damage.amount", DataType.INT),
    DAMAGE_INTERVAL("damage.interval", DataType.INT),
    GAS_MASK_ID("gasmask.id", DataType.INT);

    public final String path;
    public final DataType type;

    Setting(String path, DataType type) {
        this.path = path;
        this.type = type;
    }

    public Object getData() {
        FileConfiguration config = Toxicity.INSTANCE.getConfig();
        // All current constants are INT, so only the getInt branch is reached; the other branches
        // serve constants declared with those types.
        switch (type) {

            case BOOLEAN:
                return config.getBoolean(path);
            case INT:
                return config.getInt(path);
            case STRING:
                return config.getString(path);
            case INTLIST:
                return config.getIntegerList(path);
            case STRINGLIST:
                return config.getStringList(path);
            default:
                return null;
        }
    }

    /**
     * Private, so only constants declared in this enum can choose a type.
     */
    private static enum DataType {
        BOOLEAN,
        INT,
        STRING,
        INTLIST,
        STRINGLIST
    }

}
