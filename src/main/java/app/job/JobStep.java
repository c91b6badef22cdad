/*
 * Wraps JobUtil.execute as a two-argument Function2, bound to the receiver given at construction,
 * so callers can pass an untyped request and context.
 */
package app.job;

import app.context.JobContext;
import D1.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import dns.state.JobRequest;

public final class JobStep extends FunctionReferenceImpl implements Function2 {

    // Forwards both arguments to JobUtil.execute on the bound receiver.
    @Override
    public final Object invoke(Object request, Object context) {
        // Both casts throw ClassCastException unless the arguments are a JobRequest and a
        // JobContext.
        JobRequest jobRequest = (JobRequest) request;
        JobContext jobContext = (JobContext) context;
        return JobUtil.execute((JobUtil) receiver, jobRequest, jobContext);
    }

    public JobStep(
        int arity,
        int flags,
        Class owner,
        Object receiver,
        String name,
        String signature
    ) {
        // The superclass takes these arguments in a different order (receiver second, flags last),
        // so they are reordered here.
        super(
            arity,
            receiver,
            owner,
            name,
            signature,
            flags
        );
    }
}
