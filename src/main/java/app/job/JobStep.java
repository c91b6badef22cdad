package app.job;

import app.context.JobContext;
import app.function.BinaryOperation;
import app.reference.JobBase;
import dns.state.JobRequest;

public final class JobStep extends JobBase implements BinaryOperation {

    // Forwards both arguments to JobUtil.execute on the bound receiver.
    @Override
    public final Object apply(Object request, Object context) {
        // The casts throw ClassCastException unless the arguments are a JobRequest and a
        // JobContext; null passes through uncast.
        JobRequest jobRequest = (JobRequest) request;
        JobContext jobContext = (JobContext) context;
        // receiver must hold a JobUtil, or this cast throws.
        return JobUtil.execute((JobUtil) receiver, jobRequest, jobContext);
    }

    public JobStep(
        int discriminator,
        int symbol,
        Class type,
        Object literalValue,
        String commentJavaClass,
        String commentJavaCode
    ) {
        super(
            discriminator,
            symbol,
            type,
            literalValue,
            commentJavaClass,
            commentJavaCode
        );
    }
}
