/*
 * Working replacement of the Firebase Realtime Database client, whose server can't be had here:
 * one in-memory tree of maps per process, with value listeners. Only what the app calls.
 */
package com.google.firebase.database;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Children by key, so they come in key order; a null value removes its key. */
    private final Map<String, Object> root = new TreeMap<>();
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();
    private long lastPush;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** A key that sorts after every key given before it. */
    synchronized String nextPushKey() {
        lastPush = Math.max(System.currentTimeMillis() * 1000, lastPush + 1);
        return "-" + Long.toString(lastPush, 36);
    }

    /** Applies every path, then tells each listener whose path any of them touched. */
    void update(String base, Map<String, Object> values) {
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String path = DatabaseReference.join(base, entry.getKey());
            set(path, entry.getValue());
            changed.add(path);
        }
        for (Map.Entry<DatabaseReference, ValueEventListener> listener : new ArrayList<>(listeners)) {
            for (String path : changed) {
                if (related(listener.getKey().path, path)) {
                    tell(listener.getKey(), listener.getValue());
                    break;
                }
            }
        }
    }

    void addListener(DatabaseReference reference, ValueEventListener listener) {
        listeners.add(new SimpleImmutableEntry<>(reference, listener));
        tell(reference, listener);
    }

    void removeListener(DatabaseReference reference, ValueEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Map.Entry<DatabaseReference, ValueEventListener> entry = listeners.get(i);
            if (entry.getKey().path.equals(reference.path) && entry.getValue() == listener) listeners.remove(i);
        }
    }

    private void tell(DatabaseReference reference, ValueEventListener listener) {
        Object value = root;
        for (String key : reference.path.isEmpty() ? new String[0] : reference.path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(reference.getKey(), copy(value)));
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = parent.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new TreeMap<String, Object>();
                parent.put(keys[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        Object copy = copy(value);
        if (copy == null) parent.remove(keys[keys.length - 1]);
        else parent.put(keys[keys.length - 1], copy);
    }

    /** A deep copy, maps as key-ordered trees without null values; null for an empty map. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) copy.put(String.valueOf(entry.getKey()), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
