// Stand-in for the Play services scope that this project creates from a scope name.
package com.google.android.gms.common.api;

public final class Scope {

    public final String name;

    /**
     * Any name is accepted here, whereas Play services' Scope rejects a null or empty one.
     */
    public Scope(String name) {
        this.name = name;
    }
}
