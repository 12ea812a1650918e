/*
 * Holds one state value, fixed at construction, to be delivered to a held listener.
 */
package notifiers;

import com.google.android.gms.common.api.internal.O000oOo000_2;

/** Carries the state that a held {@link listeners.StateListener} is told of. */
public final class StateNotifier implements O000oOo000_2.O000Oo0O0Oo00_2 {
    public final Object state;

    public StateNotifier(Object state) {
        this.state = state;
    }
}
