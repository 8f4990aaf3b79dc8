/*
 * Puts many unrelated asynchronous steps behind one AsyncFunction. The constructor fixes an
 * integer kind and a payload, and apply() switches on the kind to decide how to cast the payload
 * and the input and which future to return. Kinds 0 and 1 serve AutoRevokeWorker: kind 1 clears
 * permissions for each string in a set, and kind 0 posts a notification. The other kinds refresh
 * app display data, update stored data, send field requests, reconnect after failures and handle
 * tokens and URIs. A mismatched payload or input surfaces as ClassCastException only when apply
 * runs.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Callable;

/** Asynchronous step whose behaviour is selected by {@code kind}. */
public final class TaskDispatcher implements AsyncFunction {
    /**
     * Selects the switch branch in apply(). Values outside 0 to 19 fall to the default branch.
     */
    private final int kind;
    /**
     * Holds the context object for the chosen branch, and its expected type differs by kind: for
     * example, a DataEntryDetailViewPeer for kinds 0 and 1 and a UriTask for kind 19 and the
     * default.
     */
    public final Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final FutureResult apply(Object obj) throws Exception {
        int i4 = kind;
        switch (i4) {
            case 0: {
                ImmutableIntSet permissions = (ImmutableIntSet) obj;
                Object listenersLock = SideChannelCompat.listenersLock;
                DataEntryDetailViewPeer dataEntryDetailViewPeer = (DataEntryDetailViewPeer) payload;
                Context context = (Context) dataEntryDetailViewPeer.eventLogger;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Nothing is shown for an empty set or when notifications are disabled, and in
                // either case the step completes with a null result.
                if (!permissions.isEmpty() && notificationManager.areNotificationsEnabled()) {
                    String string = context.getResources().getString(2132018225);
                    OnboardingLauncher launcher = (OnboardingLauncher) dataEntryDetailViewPeer.channelLauncher;
                    // The channel is created before the notification is built, so that posting on
                    // it works on Android versions that require notification channels.
                    launcher.createNotificationChannel2("AUTO_REVOKE_PERMISSIONS_NOTIFICATION_CHANNEL_ID", string);
                    PlayServicesClient configureDialog = ((OnboardingLauncher) dataEntryDetailViewPeer.intentLauncher).forContext().withRootActivity().configureDialog();
                    configureDialog.setDestination(2131362744);
                    // Only the first intent from the configured dialog is used, as the
                    // notification's content intent.
                    List intents = configureDialog.getIntents();
                    NotificationBuilder builder = new NotificationBuilder(context, "AUTO_REVOKE_PERMISSIONS_NOTIFICATION_CHANNEL_ID");
                    builder.setSmallIcon(2131230917);
                    // The plural form is chosen by the set size, and the same size is inserted as
                    // the format argument. For three entries, both the quantity and the printed
                    // number are 3.
                    String contentText = context.getResources().getQuantityString(2131886087, permissions.size(), Integer.valueOf(permissions.size()));
                    String contentText2 = context.getResources().getString(2132018226);
                    builder.setContentTitle(contentText);
                    builder.setContentText(contentText2);
                    builder.priority = 0;
                    builder.contentIntent = PendingIntents.create(context, (Intent) intents.get(0));
                    // Auto-cancel removes the notification once the user taps it.
                    builder.setAutoCancel();
                    Notification notification = builder.build();
                    // If the built notification requests the side channel, it is handed to the
                    // side-channel manager and the local notification with id 1 is cancelled.
                    // Otherwise it is posted directly under id 1, so a new notification replaces
                    // the previous one.
                    if ((notification.extras != null) && notification.extras.getBoolean("android.support.useSideChannel")) {
                        NotifyTask notifyTask = new NotifyTask(context.getPackageName(), notification);
                        // The shared manager is created lazily under the lock, so concurrent
                        // callers create only one instance.
                        synchronized (SideChannelCompat.lock) {
                            if (SideChannelCompat.sideChannelManager == null) {
                                SideChannelCompat.sideChannelManager = new SideChannelManager(context.getApplicationContext());
                            }
                            SideChannelCompat.sideChannelManager.handler.obtainMessage(0, notifyTask).sendToTarget();
                        }
                        notificationManager.cancel(null, 1);
                    } else {
                        notificationManager.notify(null, 1, notification);
                    }
                    return ImmediateFuture.NULL;
                }
                return ImmediateFuture.NULL;
            }
            case 1: {
                ImmutableIntSet hasAllPermissions = (ImmutableIntSet) obj;
                int defaultCapacity = ImmutableList.INIT_FLAG;
                ImmListBuilder create = new ImmListBuilder();
                Iterator it = hasAllPermissions.iterator();
                DataEntryDetailViewPeer permissionManager = (DataEntryDetailViewPeer) payload;
                while (it.hasNext()) {
                    String permission = (String) it.next();
                    // One clearing future is collected for each entry, and an empty set yields an
                    // empty list.
                    create.add(((PermissionManager) permissionManager.permissionManager).clearPermissions(permission));
                }
                // whenAllSucceed runs the no-op callable only after every clearing future
                // succeeds. If any of them fails, the combined future fails and the
                // MigrationFunction step is skipped. That final step is also given the original
                // set.
                FutureResult result = FluentFuture.from(Futures.whenAllSucceed(create.build()).callAsync(new NoOpCallable(0), ((PermissionManager) permissionManager.permissionManager).executor)).transform(new MigrationFunction(permissionManager, hasAllPermissions, 4, null), (Executor) permissionManager.executor);
                return result;
            }
            case 2: {
                ImmutableIntSet emptyPermissions = (ImmutableIntSet) obj;
                // Delegates to the payload's refreshDisplayData with the input set.
                return ((PermissionConfig) payload).refreshDisplayData(emptyPermissions);
            }
            case 3: {
                // Maps every list element with the kind 16 mapping function, then loads the stored
                // entries for the collected keys.
                Collection allSources = (Collection) ((ImmutableList) obj).stream().map(new MappingFunction3(16)).collect(ImmutableSetCollector.TO_SET);
                return ((RecentDataAccessRepository) payload).entryStore.load(allSources);
            }
            case 4: {
                // The exception is ignored, and the payload future is returned in its place as a
                // fallback result.
                Exception exception = (Exception) obj;
                return (FutureResult) payload;
            }
            case 5: {
                ImmutableList allDisplayData = (ImmutableList) obj;
                List displayDataBuilder = new ArrayList<>();
                for (int i6 = 0; i6 < allDisplayData.size(); i6++) {
                    PermissionConfig appDisplayInfoManager = (PermissionConfig) payload;
                    // Each record is handled on its own. A package that is no longer installed is
                    // logged and skipped, so it adds no future.
                    String packageName = ((ApplicationInfoRecord) allDisplayData.get(i6)).packageName;
                    PackageManagerWrapper packageManagerWrapper = appDisplayInfoManager.packageManagerWrapper;
                    if (!packageManagerWrapper.isPackageInstalled(packageName)) {
                        ((LogApi) ((LogApi) PermissionConfig.logger.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/shared/packagemanager/AppDisplayInfoManager", "refreshAllDisplayData", 100, "AppDisplayInfoManager.java")).log("Skipping updating app name and icon for package %s, as it's no longer installed", packageName);
                    } else {
                        String appName = packageManagerWrapper.getAppName(packageName);
                        Drawable appIcon = packageManagerWrapper.getAppIcon(packageName);
                        // getClass() throws NullPointerException if no icon was returned, which
                        // fails this step before anything is stored.
                        appIcon.getClass();
                        displayDataBuilder.add(appDisplayInfoManager.setAppIcon(packageName, appName, appIcon));
                    }
                }
                // allAsList fails if any single update fails. It succeeds with an empty list when
                // the input is empty or no package is installed.
                return Futures.allAsList(displayDataBuilder);
            }
            case 6: {
                Void permissions3 = (Void) obj;
                // The Void input only signals that the previous step has finished.
                return ((Dispatcher) payload).dispatch();
            }
            case 7:
                return ((AppDataHelper) obj).fetchDataTypes((DatabaseTask) payload);
            case 8: {
                AppDataHelper appDataHelper = (AppDataHelper) obj;
                DataStoreClient storageClient = (DataStoreClient) appDataHelper.data;
                // The update runs on the calling thread through the inline executor, and
                // toVoidFuture discards its result.
                return storageClient.dataStore().updateData(ErrorMapper.wrap(new ContextCallable(payload, 3)), InlineExecutor.INSTANCE).toVoidFuture();
            }
            case 9: {
                Void discard = (Void) obj;
                Context context2 = (Context) payload;
                SharedPreferences prefs = SampleChecks.getPreferences(context2);
                // commit() writes synchronously and reports success. Removing the restore marker
                // and setting the finished flag happen in one edit, so either both are applied or
                // neither is.
                boolean DATABASE_RESTORE = prefs.edit().remove("DATABASE_RESTORE").putBoolean("RESTORE_FROM_BACKUP_FINISHED", true).commit();
                if (!DATABASE_RESTORE) {
                    // If the commit fails, the database is reset and the step fails with
                    // DataStoreRetryException.
                    SampleChecks.resetDatabase(context2);
                    return Futures.immediateFailedFuture(new DataStoreRetryException("Failed to setup Database"));
                } else {
                    return ImmediateFuture.NULL;
                }
            }
            case 10: {
                LogAuthSpec logAuthSpec = (LogAuthSpec) obj;
                Object future = payload;
                // A null spec passes the payload future through unchanged. Only type 4 is
                // supported, and any other type throws.
                if (logAuthSpec == null) {
                    return (FutureResult) future;
                } else if (logAuthSpec.type != 4) {
                    UnsupportedOperationException ute = new UnsupportedOperationException("Unsupported LogAuthSpec Override");
                    throw ute;
                } else {
                    // The override is applied inline to the payload future's result.
                    FutureResult h = Futures.transform((FutureResult) future, new LogAuthOverride(logAuthSpec), InlineExecutor.INSTANCE);
                    return h;
                }
            }
            case 11: {
                List getProtoDataSourceFutureCallbacks = (List) obj;
                // The capacity is twice the entry count because each entry adds two futures: its
                // handler summary and its own future.
                ArrayList futures = new ArrayList(getProtoDataSourceFutureCallbacks.size() + getProtoDataSourceFutureCallbacks.size());
                for (Iterator entries = getProtoDataSourceFutureCallbacks.iterator(); entries.hasNext(); ) {
                    ComponentEntry entry = (ComponentEntry) entries.next();
                    try {
                        Class componentClass = entry.component.getClass();
                        // Handlers registered for the component's runtime class are dispatched
                        // first, followed by handlers registered for ComponentMarker.
                        List handlers = ((ComponentHandlerRegistry) payload).getHandlers(componentClass);
                        ComponentHandlerRegistry componentRegistry = (ComponentHandlerRegistry) payload;
                        List markerHandlers = componentRegistry.getHandlers(ComponentMarker.class);
                        ArrayList dispatches = new ArrayList(handlers.size() + markerHandlers.size());
                        for (ComponentHandler handler : (List<ComponentHandler>) handlers) {
                            dispatches.add(ComponentHandlerRegistry.dispatch(entry, handler));
                        }
                        for (ComponentHandler markerHandler : (List<ComponentHandler>) markerHandlers) {
                            dispatches.add(ComponentHandlerRegistry.dispatch(entry, markerHandler));
                        }
                        // successfulAsList keeps one failing handler from failing the whole entry,
                        // because failed handlers yield null in the list.
                        futures.add(Futures.transform(Futures.successfulAsList(dispatches), new ProtoTransformer(15), InlineExecutor.INSTANCE));
                        futures.add(entry.future);
                    } catch (Throwable th) {
                        // Any Throwable while dispatching one entry becomes a failed future for
                        // that entry, so the remaining entries are still processed.
                        futures.add(Futures.immediateFailedFuture(th));
                    }
                }
                // whenAllComplete waits for every future, whether it failed or not, before running
                // the callable on the registry's executor.
                return Futures.whenAllComplete(futures).call(new StorageInfoCallable(9), ((ComponentHandlerRegistry) payload).executor);
            }
            case 12: {
                EventRequest requestListener = (EventRequest) obj;
                return ((RequestHandler) payload).handle(requestListener);
            }
            case 13: {
                ImmutableList protoDataSourceFutureCallbacks = (ImmutableList) obj;
                // An empty list sends no request and completes with null.
                if (protoDataSourceFutureCallbacks.isEmpty()) {
                    return ImmediateFuture.NULL;
                }
                SessionState sessionState = (SessionState) payload;
                FieldSet fieldSet = (FieldSet) sessionState.fieldSetProvider.get();
                ProtoBuilder q = FieldRequest.DEFAULT_INSTANCE.createBuilder();
                int size2 = protoDataSourceFutureCallbacks.size();
                // Before each write, the builder is made to hold a mutable instance, which is
                // copied if needed.
                if (!q.instance.isMutable()) {
                    q.copyOnWrite();
                }
                FieldRequest callback = (FieldRequest) q.instance;
                // Bit 2 marks count as present and bit 1 marks fieldSet as present. count is the
                // size of the whole input, even when the filter below drops entries.
                callback.bitField |= 2;
                callback.count = size2;
                if (!q.instance.isMutable()) {
                    q.copyOnWrite();
                }
                FieldRequest callback2 = (FieldRequest) q.instance;
                fieldSet.getClass();
                callback2.fieldSet = fieldSet;
                callback2.bitField |= 1;
                // Only entries whose type also appears in the field set are copied into the request.
                Set knownTypes = new HashSet<>();
                for (int i7 = 0; i7 < fieldSet.types.size(); i7++) {
                    // A type of 0 is treated as 1 before one is subtracted, so types 0 and 1 both
                    // map to key 0 and type 5 maps to key 4. Entries use the same normalisation
                    // below, so their keys line up.
                    int type = FieldTypes.typeOf(fieldSet.types.getInt(i7));
                    if (type == 0) {
                        type = 1;
                    }
                    knownTypes.add(Integer.valueOf(type - 1));
                }
                for (int i8 = 0; i8 < protoDataSourceFutureCallbacks.size(); i8 = i8 + 1) {
                    FieldEntry callback3 = (FieldEntry) protoDataSourceFutureCallbacks.get(i8);
                    int entryType = FieldTypes.typeOf(callback3.type);
                    if (entryType == 0) {
                        entryType = 1;
                    }
                    if (knownTypes.contains(Integer.valueOf(entryType - 1))) {
                        if (!q.instance.isMutable()) {
                            q.copyOnWrite();
                        }
                        FieldRequest fieldRequest = (FieldRequest) q.instance;
                        callback3.getClass();
                        // The entries list is copied into a modifiable list the first time an
                        // entry is added.
                        if (!fieldRequest.entries.isModifiable()) {
                            fieldRequest.entries = GeneratedMessageLite.mutableCopy(fieldRequest.entries);
                        }
                        fieldRequest.entries.add(callback3);
                    }
                }
                FieldRequest cellsBuilder = (FieldRequest) q.build();
                Channel channel = sessionState.channel;
                ChannelRequestBuilder f = RequestBuilderFactory.newBuilder();
                ProtoBuilder r = ProtoRequest.DEFAULT_INSTANCE.createBuilder();
                if (!r.instance.isMutable()) {
                    r.copyOnWrite();
                }
                ProtoRequest protoRequest = (ProtoRequest) r.instance;
                cellsBuilder.getClass();
                protoRequest.fieldRequest = cellsBuilder;
                // The field request is attached to the outer request and its presence bit is set
                // before sending.
                protoRequest.bitField |= 0x10000;
                f.setProto((ProtoRequest) r.build());
                // The channel reply is transformed on the session executor, together with the
                // original list.
                return Futures.transform(channel.send(f.build()), new TaskFunction(sessionState, protoDataSourceFutureCallbacks, 5, null), sessionState.executor);
            }
            case 14: {
                EventPayload eventPayload = (EventPayload) obj;
                return ((EventHandlerB) payload).handle(eventPayload);
            }
            case 15: {
                ConnectionFailure errorEvent = (ConnectionFailure) obj;
                int statusCode = errorEvent.statusCode;
                boolean statusCode2 = (statusCode == 29501)
                    || ((statusCode == 29537)
                    || ((statusCode == 29538)
                    || ((statusCode == 29539)
                    || ((statusCode == 29540)
                    || ((statusCode == 29541))
                    || ((statusCode == 29542))
                    || ((statusCode == 29543))
                    || ((statusCode == 29544))))));
                // For these status codes, connect again unless already connected.
                if (statusCode2) {
                    Holder holder = (Holder) payload;
                    if (!holder.connection.isConnected()) {
                        holder.connect();
                    }
                }
                // The step completes with null whatever the status code, so reconnecting is only a
                // side effect.
                return ImmediateFuture.NULL;
            }
            case 16: {
                EventPayload eventPayload2 = (EventPayload) obj;
                // Handles the input in the same way as kind 14.
                EventHandlerB handler = (EventHandlerB) payload;
                return handler.handle(eventPayload2);
            }
            case 17: {
                Void unused = (Void) obj;
                // Cancelling the returned future does not cancel the underlying future taken from
                // the supplier.
                return Futures.nonCancellationPropagating((FutureResult) ((LazyFutureHolder) payload).futureSupplier.getValue());
            }
            case 18: {
                AccountsTask accountsTask = (AccountsTask) payload;
                Object context = accountsTask.contextHolder.context;
                Token token = (Token) obj;
                // A new client over the private accounts preferences replaces any earlier client
                // on the task before the token is handled.
                accountsTask.preferencesClient = new PlayServicesClient(((Context) context).getSharedPreferences("accounts", 0));
                PlayServicesClient preferencesClient = accountsTask.preferencesClient;
                TokenResult tokenResult = (TokenResult) token;
                // The token callable runs on the task's executor, not inline.
                FutureResult j = Futures.submit((Callable) ErrorMapper.wrap(new TokenCallable(tokenResult, preferencesClient)), (Executor) accountsTask.executorHolder.executor);
                return j;
            }
            case 19: {
                UriTask uriTask = (UriTask) payload;
                // getDone requires uriFuture to have completed already. Otherwise it throws
                // IllegalStateException instead of waiting.
                Uri security = (Uri) Futures.getDone(uriTask.uriFuture);
                uriTask.write(security, obj);
                return ImmediateFuture.NULL;
            }
            // Any kind not listed above, including negative values, reads from the URI and returns
            // the value as an already completed future.
            default: {
                Void unused2 = (Void) obj;
                UriTask uriTask = (UriTask) payload;
                FutureResult i2 = Futures.immediateFuture(uriTask.read((Uri) Futures.getDone(uriTask.uriFuture)));
                return i2;
            }
        }
    }
}
