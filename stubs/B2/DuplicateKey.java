// Stand-in for the collection library's record of a duplicate key met while building a map.
package B2;

final class DuplicateKey {
    private final Object key;
    private final Object value1;
    private final Object value2;

    DuplicateKey(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    IllegalArgumentException exception() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}
