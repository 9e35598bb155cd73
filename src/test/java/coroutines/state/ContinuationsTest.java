package coroutines.state;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContinuationsTest {
    @Test
    public void resumeStoresResultAndReentersOwner() {
        StateStore store = new StateStore();
        DelegateContinuation delegate = new DelegateContinuation(store, null);
        assertEquals("a", delegate.resume("a"));
        assertEquals("a", delegate.input);
        assertEquals("b", new FlowContinuation(new StateHandler(), null).resume("b"));
        InvokeContinuation invoke = new InvokeContinuation(store, null);
        invoke.state = 2;
        assertEquals("c", invoke.resume("c"));
        assertEquals(2, invoke.state);
    }
}
