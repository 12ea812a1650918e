// Stand-in for the Play services method invocation type that this project names.
package com.google.android.gms.common.internal;

/**
 * Holds nothing, unlike Play services' MethodInvocation, which records a call's details.
 */
public final class MethodInvocation {
}
