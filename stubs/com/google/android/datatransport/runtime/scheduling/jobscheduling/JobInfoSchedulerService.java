// Stand-in for the datatransport job service that this project finishes jobs on.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {

    /** The stand-in starts no work of its own. */
    @Override
    public boolean onStartJob(JobParameters params) {
        // The datatransport service itself returns true here and finishes the job once its upload
        // ends.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
