// Stand-in for a document database field path: the names that lead to a nested field.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    /** "a.b.c" names field c of map b of map a; an empty segment is refused. */
    public static FieldPath fromDotSeparatedPath(String path) {
        if (path == null || path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new FieldPath(Collections.unmodifiableList(Arrays.asList(path.split("\\."))));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
