// Stand-in for Kotlin's Continuation: what a suspended call resumes when it ends.
package continuation;

public interface Completion {
}
