/*
 * Working replacement of the Firebase Realtime Database client (see FirebaseDatabase): a path in
 * the in-memory tree.
 */
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    /** Keys joined by '/', without leading or trailing '/'; "" is the root. */
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String join(String base, String path) {
        StringBuilder joined = new StringBuilder(base);
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(key);
        }
        return joined.toString();
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last key of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Each key is a path below this one; a map value replaces that subtree, null removes it. */
    public void updateChildren(Map<String, Object> update) {
        database.update(path, update);
    }

    /** The listener hears the current value at once and again after each change under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }
}
