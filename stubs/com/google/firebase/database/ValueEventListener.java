/*
 * Working replacement of the Firebase Realtime Database client (see FirebaseDatabase).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    /** Never called by this replacement, which has no server to refuse a read. */
    void onCancelled(DatabaseError databaseError);
}
