// Stand-in for a three-slot holder (Kotlin-style Triple).
package holder;

/**
 * Unlike Kotlin's Triple, it has no value equality or toString.
 */
public class Triple {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second) {
        this(first, second, null);
    }

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
