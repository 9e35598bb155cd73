/*
 * Continuation that, on resume, stores the result in input, ORs Integer.MIN_VALUE into state, and
 * calls delegate on the StateStore given at construction, passing itself as the frame. Its other
 * public fields are set nowhere in this class.
 */
package coroutines.state;

import continuation.Completion;
import suspension.ResumableBlock;

import java.io.Serializable;
import java.util.Iterator;

public final class DelegateContinuation extends ResumableBlock {
    public StateHandler handler;
    public StateStore owner;
    public Object element;
    public Iterator iterator;
    public Serializable key;
    public Object current;
    public DelegateContinuation(StateStore c, Completion completion) {
        super(completion);
        this.source = c;
    }
    public Object input;
    public int state;
    @Override
    public final Object resume(Object result) {
        this.input = result; this.state |= Integer.MIN_VALUE;
        return source.delegate(this);
    }
    public final StateStore source;
}
