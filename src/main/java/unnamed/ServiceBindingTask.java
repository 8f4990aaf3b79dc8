/*
 * Future resolver with two modes chosen by caseIndex; the two constructors give the four Object
 * fields different types in each mode.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceBindingTask implements FutureResolver {
    // 0 binds to the SDK service; any other value runs the given task on the executor.
    private final int caseIndex;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ServiceBindingTask(HealthDataSdkClient firstArg, BindAction secondArg, String thirdArg, String fourthArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Parameters fill the fields they are named after: the Executor goes to thirdArg and the
     * String to firstArg.
     */
    public ServiceBindingTask(Executor thirdArg, String firstArg, RecordConverter fourthArg, BindTarget secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object bindAndComplete(FutureCompleter completer) {
        if (caseIndex != 0) {
            Object secondArg = this.secondArg;
            Object fourthArg = this.fourthArg;
            String firstArg = (String) this.firstArg;
            BindTarget bindTarget = (BindTarget) secondArg;
            BindRunnable bindRunnable = new BindRunnable(firstArg, (RecordConverter) fourthArg, bindTarget, completer, 2);
            ((Executor) this.thirdArg).execute(bindRunnable);
            // The non-zero mode returns EmptyResult.INSTANCE as the description and passes the
            // completer on to BindRunnable case 2.
            return EmptyResult.INSTANCE;
        }
        Object secondArg = this.secondArg;
        // The caller's BindAction is wrapped in BindActionAdapter case 0 before it reaches the
        // connection.
        BindActionAdapter bindActionAdapter = new BindActionAdapter(secondArg, 0);
        HealthDataSdkClient client = (HealthDataSdkClient) this.firstArg;
        Executor executor = client.executor;
        Context context = client.context;
        SdkServiceConnection connection = new SdkServiceConnection(context, executor, completer, bindActionAdapter);
        // thirdArg is the package name; a failed bind has already failed the completer inside
        // bindToPackage before the listener below is added.
        connection.bindToPackage((String) this.thirdArg);
        completer.addListener(new TaskRunner2(connection, 1), InlineExecutor.INSTANCE);
        // fourthArg is the action label appended after the fixed prefix.
        return String.format("%s#%s", "dcm", this.fourthArg);
    }
}
