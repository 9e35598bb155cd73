// Stand-in for the analytics SDK's immutable set of event names.
package collections;

import java.util.Arrays;
import java.util.HashSet;

public class NameSet extends HashSet<String> {
    public NameSet(String... names) {
        super(Arrays.asList(names));
    }
}
