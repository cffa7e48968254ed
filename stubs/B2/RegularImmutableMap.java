// Stand-in for the immutable map that the collection library's builder makes from its pairs.
package B2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

final class RegularImmutableMap extends AbstractMap<Object, Object> {
    private final HashMap<Object, Object> map = new HashMap<>();

    // The first n pairs of pairs, key at 2i and value at 2i + 1. A duplicate key is not thrown
    // here: it is left in the builder's e0, which g_2.c() reads afterwards.
    static RegularImmutableMap create(int n, Object[] pairs, g_2 builder) {
        RegularImmutableMap result = new RegularImmutableMap();
        for (int i = 0; i < n; i++) {
            Object key = pairs[2 * i];
            Object old = result.map.put(key, pairs[2 * i + 1]);
            if (old != null) {
                builder.e0 = new DuplicateKey(key, old, pairs[2 * i + 1]);
            }
        }
        return result;
    }

    // put and remove are refused by AbstractMap, and the entries cannot be set.
    @Override
    public Set<Entry<Object, Object>> entrySet() {
        // Iteration here follows HashMap order; the library's immutable maps iterate in the order
        // pairs were added.
        return Collections.unmodifiableSet(map.entrySet());
    }
}
