/*
 * Working replacement of Firebase Storage (see FirebaseStorage): an upload done as a local copy,
 * whose listeners are play-services-tasks' own.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies the file synchronously in the constructor, so the task is finished before any listener
 * attaches, unlike Firebase, whose UploadTask uploads to a server asynchronously.
 */
public class UploadTask {

    private final Task<TaskSnapshot> task;

    UploadTask(File source, File target) {
        TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            completion.setResult(new TaskSnapshot(Uri.fromFile(target)));
        } catch (IOException e) {
            completion.setException(e);
        }
        task = completion.getTask();
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public static class TaskSnapshot {

        private final Uri downloadUrl;

        TaskSnapshot(Uri downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Uri getDownloadUrl() {
            return downloadUrl;
        }
    }
}
