package com.elrolia.managers;

import com.elrolia.Toxicity;

/**
 * Base manager class
 */
public abstract class Manager {

    /**
     * Owning plugin, shared by every subclass.
     */
    protected Toxicity pl;

    public Manager(Toxicity pl) {
        this.pl = pl;
    }

    //Something that runs on initialization
    public abstract void init();

}
