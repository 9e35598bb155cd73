// Stand-in for the owner of two Kotlin suspend functions, each suspending once.
package coroutines.state;

import continuation.Completion;

public class StateStore {
    /** Returned by a call that suspended. */
    public static final Object SUSPENDED = new Object();

    /** Re-entered by its continuation (top bit of state set) it clears the bit and returns the result; else it suspends. */
    public Object delegate(Completion completion) {
        if (completion instanceof DelegateContinuation c && c.state < 0) {
            c.state &= Integer.MAX_VALUE;
            return c.input;
        }
        return SUSPENDED;
    }

    /** Same contract as delegate. */
    public static Object invoke(StateStore owner, Object argument, Completion completion) {
        if (completion instanceof InvokeContinuation c && c.state < 0) {
            c.state &= Integer.MAX_VALUE;
            return c.result;
        }
        return SUSPENDED;
    }
}
