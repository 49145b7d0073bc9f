/*
 * Working replacement of the Firebase Realtime Database client (see FirebaseDatabase): the
 * reason a read was refused, which this replacement never gives.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
