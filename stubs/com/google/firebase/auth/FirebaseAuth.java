/*
 * Stand-in for Firebase Auth, whose Google and Facebook sign-in can't be had here: signing in
 * with a provider succeeds at once, without network, as a local user of that provider. The
 * signed-in user lives as long as the process.
 */
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null until someone signs in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as the local user of the provider ("google.com" or "facebook.com"). */
    public FirebaseUser signInWithProvider(String providerId) {
        currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(providerId.getBytes()).toString());
        return currentUser;
    }
}
