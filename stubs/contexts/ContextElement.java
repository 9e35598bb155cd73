// Stand-in for Kotlin's CoroutineContext.Element.
package contexts;

public interface ContextElement {
}
