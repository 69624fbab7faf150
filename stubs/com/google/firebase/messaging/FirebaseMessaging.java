/*
 * Stand-in for Firebase Cloud Messaging (needs a server and an initialised Firebase app). Topic
 * subscriptions are kept in memory; subscribe and unsubscribe complete their Task successfully on the
 * main looper. No messages arrive.
 */
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new TreeSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any topic string is accepted here with no check of its form, unlike Firebase, which
        // rejects malformed topic names.
        return complete(() -> topics.add(topic));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return complete(() -> topics.remove(topic));
    }

    private static Task<Void> complete(Runnable change) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            change.run();
            source.setResult(null);
        });
        return source.getTask();
    }
}
