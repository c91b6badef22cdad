package ai.jalvalix.shield.keep;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.check.WatchdogUtils;

public final class WatchdogJob extends JobService {
    @Override
    public final boolean onStartJob(JobParameters p) {
        WatchdogUtils.ensureVpnRunning(this, "job");
        // False tells the scheduler the work finished synchronously and the job is done.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters p) {
        // True asks for the job to be rescheduled if it is stopped early.
        return true;
    }
}
