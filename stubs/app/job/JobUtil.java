// Stand-in for renamed library internals (a library job runner under an own-looking name):
// no library job runs here, so execute does no work and gives kotlin.Unit.
package app.job;

import app.context.JobContext;
import dns.state.JobRequest;

public class JobUtil {
    public static Object execute(JobUtil self, JobRequest request, JobContext context) {
        return r1.m_2.a;
    }
}
