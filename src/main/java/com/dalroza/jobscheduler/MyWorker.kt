/*
 * WorkManager task that logs one debug line per run.
 */
package com.dalroza.jobscheduler

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        Log.d("Samir", "executing")
        // Returning success tells WorkManager this run is finished and should not be retried.
        return Result.success()
    }
}
