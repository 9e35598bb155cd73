/*
 * Continuation that, on resume, stores the result, ORs Integer.MIN_VALUE into state, and calls the
 * static StateStore.invoke with the owner given at construction, null, and itself.
 */
package coroutines.state;

import contexts.ContextElement;
import continuation.Completion;
import suspension.ResumableBlock;

public final class InvokeContinuation extends ResumableBlock {
    public StateStore callee;
    public InvokeContinuation(StateStore c, Completion completion) {
        super(completion);
        this.owner = c;
    }
    public Object value;
    public int state;
    public Object result;
    @Override
    public final Object resume(Object result) {
        this.result = result; this.state |= Integer.MIN_VALUE;
        return StateStore.invoke(owner, null, this);
    }
    public ContextElement context;
    public final StateStore owner;
}
