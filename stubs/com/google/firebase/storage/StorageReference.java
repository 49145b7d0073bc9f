/*
 * Working replacement of Firebase Storage (see FirebaseStorage): a path in a bucket.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.replaceAll("/+$", "") + "/" + pathString.replaceAll("^/+", ""));
    }

    /** Copies the file at once; the task then holds the copy's Uri or the I/O error. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(new File(uri.getPath()),
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + path));
    }
}
