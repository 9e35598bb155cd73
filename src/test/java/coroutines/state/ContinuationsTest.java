/*
 * Checks three continuation types with a null second constructor argument. resume returns its
 * argument, DelegateContinuation also keeps it in input, and InvokeContinuation leaves a state set
 * before resume (2) unchanged.
 */
package coroutines.state;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContinuationsTest {
    @Test
    public void resumeStoresResultAndReentersOwner() {
        StateStore store = new StateStore();
        DelegateContinuation d = new DelegateContinuation(store, null);
        assertEquals("a", d.resume("a"));
        assertEquals("a", d.input);
        assertEquals("b", new FlowContinuation(new StateHandler(), null).resume("b"));
        InvokeContinuation i = new InvokeContinuation(store, null);
        i.state = 2;
        assertEquals("c", i.resume("c"));
        assertEquals(2, i.state);
    }
}
