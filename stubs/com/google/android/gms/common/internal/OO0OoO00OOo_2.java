// Stand-in for the Play services account accessor that this project passes on.
package com.google.android.gms.common.internal;

public interface OO0OoO00OOo_2 {
}
