// Stand-in for a document database snapshot: the data of one document of the in-memory store as it
// was when the snapshot was taken (null for a document that does not exist).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.Values;

import java.util.Map;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior {
        DEFAULT
    }

    private final DocumentKey key;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public Map<String, Object> getData(ServerTimestampBehavior behavior) {
        return data == null ? null : Values.copyMap(data);
    }

    public Object get(String field, ServerTimestampBehavior behavior) {
        return get(FieldPath.fromDotSeparatedPath(field), behavior);
    }

    /** Follows the path through nested maps; a missing field gives null. */
    public Object get(FieldPath fieldPath, ServerTimestampBehavior behavior) {
        Object value = data;
        for (String segment : fieldPath.segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return Values.copy(value);
    }

    /** Throws when the field holds something other than a number. */
    public Long getLong(String field) {
        Object value = get(field, ServerTimestampBehavior.DEFAULT);
        if (value == null) {
            return null;
        }
        if (!(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return ((Number) value).longValue();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + key + ", data=" + data + "}";
    }
}
