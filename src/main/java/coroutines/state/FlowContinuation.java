/*
 * Continuation that, on resume, stores the result in input, ORs Integer.MIN_VALUE into state, and
 * re-enters the StateHandler given at construction through handle(null, this). Its other fields
 * are public and not set here.
 */
package coroutines.state;

import continuation.Completion;
import runtime.ObjectHolder;
import suspension.ResumableBlock;

public final class FlowContinuation extends ResumableBlock {
    public ObjectHolder limiter;
    public Object third;
    public Object second;
    public Object first;
    public final StateHandler handler;
    public FlowContinuation(StateHandler a, Completion completion) {
        super(completion);
        this.handler = a;
    }
    public Object input;
    public int state;
    @Override
    public final Object resume(Object result) {
        this.input = result; this.state |= Integer.MIN_VALUE;
        return handler.handle(null, this);
    }
    public StateStore callee;
}
