// Stand-in for the datatransport backend response that this project records: it has a status.
package com.google.android.datatransport.runtime.backends;

public final class O000oOo000_2 {

    public enum Status { OK, TRANSIENT_ERROR, FATAL_ERROR }

    public final Status status;

    public O000oOo000_2(Status status) {
        this.status = status;
    }

    /** The fatal response. */
    public static O000oOo000_2 Ooo000000oO0o() {
        return new O000oOo000_2(Status.FATAL_ERROR);
    }
}
