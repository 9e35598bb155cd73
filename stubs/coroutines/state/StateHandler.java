// Stand-in for the owner of a one-argument Kotlin suspend function that suspends once.
package coroutines.state;

import continuation.Completion;

public class StateHandler {
    /** Re-entered by its continuation (top bit of state set) it clears the bit and returns the result; else it suspends. */
    public Object handle(Object argument, Completion completion) {
        if (completion instanceof FlowContinuation c && c.state < 0) {
            c.state &= Integer.MAX_VALUE;
            return c.input;
        }
        return StateStore.SUSPENDED;
    }
}
