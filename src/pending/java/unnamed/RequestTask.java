/*
 * Adapts a delegate into an async step chosen by variant. Variants 0, 1 and 2 apply the delegate
 * as a Function1 to the input through DateFormatter.applyAsync. Any other variant sends the input
 * as a ServiceRequest through the api of the delegate PlayServicesClient and returns the call as a
 * future.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RequestTask implements AsyncFunction {
    private final int variant;
    public final Object delegate;

    public RequestTask(Object delegate, int i) {
        this.variant = i;
        this.delegate = delegate;
    }

    @Override
    public final FutureResult apply(Object input) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    ServiceRequest request = (ServiceRequest) input;
                    // Captured before the call is built and passed with the request to the
                    // RequestRunner.
                    long nanoTime = System.nanoTime();
                    ApiCallBuilder builder = new ApiCallBuilder();
                    builder.runner = new RequestRunner(request, nanoTime, 0);
                    builder.methodKey = 6005;
                    ApiCall call = builder.build();
                    return Clock.toFuture(((ApiClient) ((PlayServicesClient) this.delegate).api).execute(call));
                }
                DatabaseDefinition definition = ListenerRunsDatabase.DEFINITION;
                return DateFormatter.applyAsync((Function1) this.delegate, input);
            }
            DatabaseDefinition definition2 = ListenerRunsDatabase.DEFINITION;
            return DateFormatter.applyAsync((Function1) this.delegate, input);
        }
        DatabaseDefinition definition3 = ListenerRunsDatabase.DEFINITION;
        return DateFormatter.applyAsync((Function1) this.delegate, input);
    }
}
