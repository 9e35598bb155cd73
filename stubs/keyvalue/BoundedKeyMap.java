// Stand-in for the crash-report metadata key map with its size bound.
package keyvalue;

import java.util.HashMap;

public class BoundedKeyMap extends HashMap<String, String> {
    public final int limit;

    public BoundedKeyMap(int limit) {
        this.limit = limit;
    }
}
