/*
 * Working replacement of Firebase Storage, whose server can't be had here: files are stored as
 * copies in a local folder, java.io.tmpdir/firebase-storage/<bucket>/<path>.
 */
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Takes "gs://bucket" and gives the bucket's root. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        return new StorageReference(fullUrl.replaceFirst("^gs://", ""));
    }
}
