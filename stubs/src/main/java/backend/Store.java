// Stand-in for the backend REST server: its in-memory data. Values by key and named tables
// (id -> row, in insertion order); reset() empties everything and the areas seed it again.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> TABLES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    private Store() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) VALUES.get(key);
    }

    public static void put(String key, Object value) {
        if (value == null) VALUES.remove(key); else VALUES.put(key, value);
    }

    /** The table of that name (created empty); synchronized, iterate inside synchronized(table). */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> table(String name) {
        return (Map<String, V>) TABLES.computeIfAbsent(name, n -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** A new id, unique until the next reset. */
    public static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static void clear() {
        VALUES.clear();
        TABLES.clear();
        IDS.set(1000);
    }
}
