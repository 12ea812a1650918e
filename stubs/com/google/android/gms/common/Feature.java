// Stand-in for the Play services feature type that this project names.
package com.google.android.gms.common;

/**
 * Holds no name or version, unlike Play services' Feature.
 */
public final class Feature {
}
