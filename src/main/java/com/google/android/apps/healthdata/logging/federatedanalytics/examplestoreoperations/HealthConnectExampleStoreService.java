package com.google.android.apps.healthdata.logging.federatedanalytics.examplestoreoperations;

import unnamed.Converters;
import unnamed.ExampleStoreIterator;
import unnamed.ExampleStoreQueryCallbackProxy;
import unnamed.ExampleStoreQueryReporter;
import unnamed.ExampleStoreServiceBase;
import unnamed.GeneratedMessageLite;
import unnamed.InjectedService;
import unnamed.IteratorSession;
import unnamed.ProtoExtensionRegistry;
import unnamed.ResumptionPoint;
import unnamed.ResumptionPointInfo;
import unnamed.ServiceDependencies;

/**
 * The app's example store: answers the on-device learning host's queries with the examples the
 * app logged (HealthConnectLogExamples) for a collection.
 */
public final class HealthConnectExampleStoreService extends InjectedService {
    /** Set when the service is created (see {@link InjectedService#onCreate}). */
    public ServiceDependencies dependencies;

    /**
     * The criteria are a {@link ResumptionPointInfo} (what the iteration resumes by), the token a
     * {@link ResumptionPoint} (where it resumes); either may be absent. A bad collection name or
     * unreadable criteria or token fail the query.
     */
    @Override
    public void startQuery(String collectionName, byte[] criteria, byte[] resumptionToken, ExampleStoreQueryCallbackProxy callback) {
        ExampleStoreQueryReporter reporter = new ExampleStoreQueryReporter(callback);
        ResumptionPointInfo selection;
        ResumptionPoint start;
        try {
            Converters.validateCollectionName(collectionName);
            selection = criteria == null ? ResumptionPointInfo.DEFAULT_INSTANCE : GeneratedMessageLite.parseFrom(
                    ResumptionPointInfo.DEFAULT_INSTANCE, criteria, 0, criteria.length, ProtoExtensionRegistry.getEmptyRegistry());
            start = resumptionToken == null ? ResumptionPoint.DEFAULT_INSTANCE : GeneratedMessageLite.parseFrom(
                    ResumptionPoint.DEFAULT_INSTANCE, resumptionToken, 0, resumptionToken.length, ProtoExtensionRegistry.getEmptyRegistry());
        } catch (RuntimeException e) {
            // Status code 10: the caller's error.
            reporter.reportQueryFailure(10, e.getMessage());
            return;
        }
        IteratorSession session = new IteratorSession(collectionName, this::stopSelf, start, dependencies.database,
                dependencies.executor, true, dependencies.tracer);
        reporter.reportQuerySuccess(ExampleStoreServiceBase.iteratorBinder(new ExampleStoreIterator(session, selection)));
    }
}
