/*
 * A JobService that only logs. onStartJob returns false, meaning the job is already finished, and
 * onStopJob returns false, meaning a stopped job is not rescheduled.
 */
package com.pridalix.wfus.server;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";
    public MyJobService(){

    }


    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "google-->MyJobService-->onStartJob-->Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "google-->MyJobService-->onStopJob");
        return false;
    }
}
