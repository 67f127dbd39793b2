/*
 * Static helpers that look up, replace, insert and remove ICIdentifiable models by comparing
 * getId() with a given id in a linear scan. replaceById, addOrReplaceById and remove all go
 * through findIndex, so each acts on the first element whose id matches, and an id that
 * ILT.isEmpty accepts never matches anything.
 */
package com.instacart.client.api.utils;

import com.instacart.client.models.ICIdentifiable;
import com.instacart.library.util.ILT;

import java.util.Collection;
import java.util.List;

public class ICModelUtils {
    public static final int NOT_FOUND = -1;

    private ICModelUtils() {
    }

    /**
     * Scans from index 0 and returns the position of the first match, or NOT_FOUND.
     */
    private static <T extends ICIdentifiable> int findIndex(List<T> list, String id) {
        if (ILT.isEmpty(id)) {
            return NOT_FOUND;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    public static <T extends ICIdentifiable> T find(Collection<T> elements, String id) {
        return find(elements, id, null);
    }

    /**
     * Returns the first element whose id matches, or defaultValue when the id is empty or nothing
     * matches; the two-argument form passes null as the default.
     */
    public static <T extends ICIdentifiable> T find(Collection<T> elements, String id, T defaultValue) {
        if (ILT.isEmpty(id)) {
            return defaultValue;
        }
        for (T element : elements) {
            if (element.getId().equals(id)) {
                return element;
            }
        }
        return defaultValue;
    }

    public static <T extends ICIdentifiable> boolean replaceById(List<T> elements, String id, T data) {
        int index = findIndex(elements, id);
        if (index >= 0) {
            // Removing and then inserting at the same index keeps the element's position:
            // replacing b in [a, b, c] finds index 1, gives [a, c], then [a, data, c].
            elements.remove(index);
            elements.add(index, data);
        }
        return index >= 0;
    }

    /**
     * When no element has data's id, atTop decides whether data is inserted at index 0 or appended
     * at the end.
     */
    public static <T extends ICIdentifiable> void addOrReplaceById(List<T> elements, T data, boolean atTop) {
        boolean replacedFound = replaceById(elements, data.getId(), data);
        if (!replacedFound) {
            if (atTop) {
                elements.add(0, data);
            } else {
                elements.add(data);
            }
        }
    }

    /**
     * Returns the removed element, or null when no element matched or the id was empty.
     */
    public static <T extends ICIdentifiable> T remove(List<T> elements, String id) {
        final int index = findIndex(elements, id);
        if (index >= 0) {
            return elements.remove(index);
        } else {
            return null;
        }
    }
}
