// Stand-in for Kotlin's ContinuationImpl: a suspended call's own continuation.
package suspension;

import continuation.Completion;

public abstract class ResumableBlock implements Completion {
    /** The caller's continuation. */
    public final Completion completion;

    protected ResumableBlock(Completion completion) {
        this.completion = completion;
    }

    /** Continues the call with the result it waited for. */
    public abstract Object resume(Object result);
}
