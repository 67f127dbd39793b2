// Part of the in-memory realtime database stand-in: paths and the values it stores (maps as sorted
// maps, lists as maps keyed by index, whole numbers as Long, fractions as Double).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Paths {
    private Paths() {
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    static String normalize(String path) {
        return String.join("/", segments(path));
    }

    static String child(String path, String childPath) {
        return normalize(path + "/" + childPath);
    }

    static String lastKey(String path) {
        List<String> segments = segments(path);
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /** Whether a write at one path can change the value at the other: one holds the other. */
    static boolean related(String first, String second) {
        List<String> a = segments(first);
        List<String> b = segments(second);
        int shorter = Math.min(a.size(), b.size());
        return a.subList(0, shorter).equals(b.subList(0, shorter));
    }

    /** The stored form of a value; an empty map or list is no value, as an empty node does not exist. */
    static Object store(Object value) {
        if (value instanceof Map) {
            Map<String, Object> stored = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = store(entry.getValue());
                if (child != null) {
                    stored.put(String.valueOf(entry.getKey()), child);
                }
            }
            return stored.isEmpty() ? null : stored;
        }
        if (value instanceof List) {
            Map<String, Object> stored = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = store(list.get(i));
                if (child != null) {
                    stored.put(String.valueOf(i), child);
                }
            }
            return stored.isEmpty() ? null : stored;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return Collections.unmodifiableMap(copy);
        }
        return value;
    }
}
