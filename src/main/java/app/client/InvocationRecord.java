/*
 * Immutable holder that pairs a MethodInvocation with a method key, a timestamp and a flags value,
 * all set once in the constructor.
 */
package app.client;

import com.google.android.gms.common.internal.MethodInvocation;

public final class InvocationRecord {
    public final MethodInvocation invocation;
    public final int methodKey;
    public final long timeMillis;
    public final int flags;

    public InvocationRecord(MethodInvocation invocation, int methodKey, long timeMillis, int flags) {
        this.invocation = invocation;
        this.methodKey = methodKey;
        this.timeMillis = timeMillis;
        this.flags = flags;
    }
}
