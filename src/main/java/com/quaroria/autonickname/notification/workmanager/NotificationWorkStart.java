/*
 * Worker that schedules recurring NotificationWorkManager runs instead of doing notification work
 * itself. Each doWork builds a network-constrained 12-hour periodic request and enqueues it as
 * unique work keyed by the class name. The KEEP policy makes repeated runs leave an existing
 * schedule in place.
 */
package com.quaroria.autonickname.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public final class NotificationWorkStart extends Worker {

    public NotificationWorkStart(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public ListenableWorker.Result doWork() {

        // Periodic runs wait until any connected network is available.
        Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

        // Runs NotificationWorkManager every 12 hours while a network is connected
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(NotificationWorkManager.class, 12L, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName())
                .setConstraints(constraints)
                .build();

        // The unique name equals the tag, and both are the worker's class name. With KEEP, an
        // already enqueued or running chain under that name stays, and this request is dropped, so
        // its timing is not reset.
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, workRequest);

        // Success is reported as soon as enqueueing is requested. The enqueue's own outcome is not
        // awaited.
        return ListenableWorker.Result.success();
    }
}
