// Stand-in for the realtime database client: a small working in-memory replacement. Each app gets
// one tree of values, that takes writes at a path and tells the value listeners of the paths whose
// value the write changed.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return forName(DEFAULT_APP);
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    private static synchronized FirebaseDatabase forName(String name) {
        FirebaseDatabase database = INSTANCES.get(name);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(name, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.normalize(path));
    }

    /** The URL's path names the location, e.g. https://host/orders/1 is orders/1. */
    public DatabaseReference getReferenceFromUrl(String url) {
        URI uri = URI.create(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new DatabaseException("Invalid URL (" + url + ") passed to getReferenceFromUrl()");
        }
        return getReference(uri.getPath() == null ? "" : uri.getPath());
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : Paths.segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return Paths.copy(node);
    }

    void write(String path, Object value) {
        List<Registration> changed = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        synchronized (this) {
            List<Registration> affected = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) {
                if (Paths.related(registration.path, path)) {
                    affected.add(registration);
                    before.add(read(registration.path));
                }
            }
            put(Paths.segments(path), Paths.store(value));
            for (int i = 0; i < affected.size(); i++) {
                Object after = read(affected.get(i).path);
                if (!Objects.equals(before.get(i), after)) {
                    changed.add(affected.get(i));
                    values.add(after);
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            changed.get(i).deliver(values.get(i));
        }
    }

    /** A null value removes the node, and with it every parent that is left empty. */
    @SuppressWarnings("unchecked")
    private void put(List<String> keys, Object value) {
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < keys.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(keys.get(i));
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new TreeMap<String, Object>();
                node.put(keys.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        String last = keys.get(keys.size() - 1);
        if (value == null) {
            node.remove(last);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, value);
        }
    }

    void addListener(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        Object value;
        synchronized (this) {
            registrations.add(registration);
            value = read(path);
        }
        registration.deliver(value);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (int i = 0; i < registrations.size(); i++) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.removed = true;
                registrations.remove(i);
                return;
            }
        }
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        volatile boolean removed;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(Object value) {
            if (!removed) {
                listener.onDataChange(new DataSnapshot(Paths.lastKey(path), value));
            }
        }
    }
}
