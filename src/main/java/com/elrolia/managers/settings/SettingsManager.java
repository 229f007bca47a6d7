/*
 * Caches every setting's value from the configuration when init runs and serves typed reads from
 * that cache, so changes to the file show only after the next reload.
 */
package com.elrolia.managers.settings;

import com.elrolia.Toxicity;
import com.elrolia.managers.Manager;

import java.util.HashMap;
import java.util.List;

/**
 * Manages all the settings in the configuration file.
 */
public class SettingsManager extends Manager {

    private HashMap<Setting, Object> settingValues = new HashMap<Setting, Object>();

    public SettingsManager(Toxicity pl) {
        super(pl);
    }

    @Override
    public void init() {
        // Runs over all constants and overwrites the entries from any earlier reload.
        for (Setting s : Setting.values())
            settingValues.put(s, s.getData());
    }

    public boolean getBoolean(Setting setting) {
        Object o = settingValues.get(setting);
        // Each typed getter checks the cached object's type and falls back to a default instead of
        // throwing: false, 0 or null here and below.
        if (!(o instanceof Boolean)) return false;
        return (boolean) o;
    }

    public int getInt(Setting setting) {
        Object o = settingValues.get(setting);
        if (!(o instanceof Integer)) return 0;
        return (int) o;

    }

    public String getString(Setting setting) {
        Object o = settingValues.get(setting);
        if (!(o instanceof String)) return null;
        return (String) o;
    }

    public List<Integer> getIntList(Setting setting) {
        Object o = settingValues.get(setting);
        // Only the list type is checked, not its element types, so the cast is unchecked.
        if (!(o instanceof List)) return null;
        return (List<Integer>) o;
    }

    public List<String> getStringList(Setting setting) {
        Object o = settingValues.get(setting);
        if (!(o instanceof List)) return null;
        return (List<String>) o;
    }

    public String getToString(Setting setting) {
        return settingValues.get(setting).toString();
    }


}
