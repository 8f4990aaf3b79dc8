/*
 * Implements a Mapper whose apply runs one of nineteen unrelated transformations, picked by the
 * opcode fixed at construction. firstArg and secondArg serve as captured context, and the apply
 * argument is the input. Branches cover reads and writes through a RequestDispatcher's
 * repositories and building a map from a collection. Others persist the latest app exit, broadcast
 * a metric snapshot or update a config entry. The rest cover account lookups and checks,
 * subscription load completion, naming store entries by format and assembling feedback options.
 * The constructors differ only in how they fill the two arguments, and some branches read them in
 * reversed roles.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.work.WorkerParameters;

import com.google.android.libraries.performance.primes.transmitter.LifeboatReceiver;

import java.util.Collections;
import java.util.stream.Stream;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskFunction implements Mapper {
    private final int opcode;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes firstArg to a constant string; only secondArg comes from the caller.
     */
    public TaskFunction(String secondArg, int opcode) {
        this.opcode = opcode;
        this.secondArg = secondArg;
        this.firstArg = "";
    }

    public TaskFunction(Object firstArg, Object secondArg, int opcode) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object apply(Object obj) {
        int opcode = this.opcode;
        boolean piiFree = true;
        int index = 0;
        // Each case casts obj, firstArg and secondArg to the types it expects, so an opcode paired
        // with the wrong arguments fails with ClassCastException.
        switch (opcode) {
            case 0:
                // Returns the change repository's result for the input peer and the asset key's
                // tag directly.
                return ((RequestDispatcher) this.firstArg).notifier.changeRepository.request((FragmentPeer3) obj, ((AssetKey) this.secondArg).tag);
            case 1:
                DataRepository repository = ((RequestDispatcher) this.firstArg).notifier.changeRepository;
                // Runs a PermissionOperation of kind 5 on the input peer and secondArg as a read
                // against the change repository.
                PermissionOperation operation = new PermissionOperation(repository, (FragmentPeer3) obj, (ParcelableBase) this.secondArg, 5);
                return ((AsyncDatabase) repository.dataAccess).readRecords(operation);
            case 2:
                String packageName = ((FragmentPeer3) obj).getName();
                DatabaseOptions registry = ((RequestDispatcher) this.secondArg).notifier.sessionState;
                // When the session registry is absent, the failure is returned as a failed future,
                // not thrown, so callers see it through the future.
                if (!registry.present) {
                    return Futures.immediateFailedFuture(new UnsupportedOperationException("Unregistering from data notifications is not supported yet."));
                }
                Object listener = this.firstArg;
                Object store = registry.value;
                // Deletes the listener's registration for the input peer's package as a write on
                // the registry's store.
                DeletionAction workerFunction = new DeletionAction(packageName, listener, 2);
                return ((AsyncDatabase) store).writeRecords(workerFunction);
            case 3:
                ComponentBundle componentBundle = ((RequestDispatcher) this.firstArg).notifier;
                FragmentPeer3 fragmentPeer = (FragmentPeer3) obj;
                DataRepository secondaryRepository = componentBundle.deleteRepository;
                // Unlike case 1, this uses the delete repository, passes secondArg before the peer
                // and uses kind 4.
                PermissionOperation secondaryOperation = new PermissionOperation(secondaryRepository, this.secondArg, fragmentPeer, 4);
                return ((AsyncDatabase) secondaryRepository.dataAccess).readRecords(secondaryOperation);
            case 4:
                ImmutableMap inputMap = (ImmutableMap) obj;
                Stream stream = ((Collection) this.firstArg).stream();
                SelectorFunction keyFunction = new SelectorFunction(9);
                Object valueSource = this.secondArg;
                // Builds one map entry per element of the firstArg collection, with keys from
                // SelectorFunction(9) and values from SwitchFunction2 over secondArg and the input
                // map.
                return (ImmutableMap) stream.collect(ImmutableSetCollector.toImmutableMap(keyFunction, new SwitchFunction2(valueSource, inputMap, 12)));
            case 5:
                // Only the first exit in the list is recorded.
                AppExitRecord exitRecord = (AppExitRecord) ((ImmutableList) this.firstArg).get(0);
                // Tries to persist the most recent exit up to three times.
                while (true) {
                    Object exitStore = this.secondArg;
                    String processName = exitRecord.processName;
                    long timestamp = exitRecord.timestamp;
                    // commit writes synchronously and returns whether the write succeeded, so a
                    // false result leads to a retry.
                    if (((SharedPreferences) ((AppExitStore) exitStore).preferences.get()).edit().putString("lastExitProcessName", processName).putLong("lastExitTimestamp", timestamp).commit()) {
                        return null;
                    }
                    index++;
                    // index counts failed commits; after the third, a warning is logged and null
                    // is returned, the same value as on success.
                    if (index >= 3) {
                        ((LogApi) ((LogApi) AppExitMetricService.logger.atWarning()).withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/crash/applicationexit/ApplicationExitMetricServiceImpl", "updateLastRecordedAppExit", 220, "ApplicationExitMetricServiceImpl.java")).log("Failed to persist most recent App Exit");
                        return null;
                    }
                }
            case 6:
                GeneratedMessageLite snapshotMessage = (SnapshotMessage) obj;
                ProtoBuilder protoBuilder = (ProtoBuilder) snapshotMessage.a(5, null);
                // The builder starts from a full copy of the input snapshot, so only the payload
                // set below changes.
                protoBuilder.mergeFrom(snapshotMessage);
                ExtendableBuilder snapshotBuilder = (ExtendableBuilder) protoBuilder;
                if (!snapshotBuilder.instance.isMutable()) {
                    snapshotBuilder.copyOnWrite();
                }
                Object payload = this.firstArg;
                String[] transmitters = new String[1];
                Object checkerArg = this.secondArg;
                SnapshotMessage snapshot = (SnapshotMessage) snapshotBuilder.instance;
                SnapshotMessage defaultSnapshot = SnapshotMessage.DEFAULT_INSTANCE;
                payload.getClass();
                snapshot.payload = (SnapshotPayload) payload;
                snapshot.bitField |= 1;
                ProtoValue builtSnapshot = (SnapshotMessage) snapshotBuilder.build();
                DeviceSecurityChecker deviceSecurityChecker = (DeviceSecurityChecker) checkerArg;
                // The single transmitter entry is the class name of the checker's packageName
                // field.
                transmitters[0] = deviceSecurityChecker.packageName.getClass().getName();
                Intent intent = new Intent();
                Context context = (Context) deviceSecurityChecker.keyguardManager;
                // The intent is explicit, naming the receiver class and this package, so it goes
                // only to this app's receiver.
                intent.setComponent(new ComponentName(context, LifeboatReceiver.class));
                intent.setPackage(context.getPackageName());
                intent.putExtra("Transmitters", transmitters);
                // The snapshot travels as serialized bytes under the extra MetricSnapshot.
                intent.putExtra("MetricSnapshot", builtSnapshot.toByteArray());
                context.sendBroadcast(intent);
                return null;
            case 7:
                String key = (String) obj;
                String callerPackage = ((RequestContext) this.secondArg).callingPackage;
                // Icon bytes are cached per key and calling package. A key with no cached icon
                // passes null bytes, since ConcurrentMap.get returns null for a missing key.
                Pair2 cacheKey = new Pair2(key, callerPackage);
                return AppInfoViews.newEntry(callerPackage, key, (byte[]) ((ConcurrentMap) ((AppInfoViews) ((ViewFlags) this.firstArg).data).iconView).get(cacheKey));
            case 8:
                ConfigMap configMap = (ConfigMap) obj;
                int configFlags = ConfigDefaults.flags;
                Object entryKey = this.secondArg;
                GeneratedMessageLite entry = ConfigEntry.DEFAULT_INSTANCE;
                entryKey.getClass();
                // A key with no stored entry starts from the default entry.
                GeneratedMessageLite storedEntry = (ConfigEntry) configMap.entries.get(entryKey);
                if (storedEntry != null) {
                    entry = storedEntry;
                }
                Object value = this.firstArg;
                ConfigEntry.Builder entryBuilder = (ConfigEntry.Builder) entry.a(5, null);
                entryBuilder.mergeFrom(entry);
                // The value is appended only if not already listed and then selected. With values
                // [a], choosing b gives [a, b] with b selected; choosing a leaves [a] with a
                // selected.
                if (!Collections.unmodifiableList(((ConfigEntry) entryBuilder.instance).values).contains(value)) {
                    entryBuilder.addValue((String) value);
                }
                ConfigMap.Builder mapBuilder = (ConfigMap.Builder) configMap.a(5, null);
                mapBuilder.mergeFrom(configMap);
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWrite();
                }
                ConfigEntry updatedEntry = (ConfigEntry) entryBuilder.instance;
                updatedEntry.bitField |= 1;
                updatedEntry.selectedValue = (String) value;
                ConfigEntry builtEntry = (ConfigEntry) entryBuilder.build();
                // The updated entry replaces any earlier one under the same key in a copy of the
                // map, which is returned.
                mapBuilder.putValue((String) entryKey, builtEntry);
                return (ConfigMap) mapBuilder.build();
            case 9:
                AccountSelection selection = (AccountSelection) obj;
                SessionQuery selectedId = selection.accountId;
                AccountInfo selectedInfo = selection.accountInfo;
                AccountState accountState = (AccountState) this.firstArg;
                // An account state not marked valid fails here before any context is built.
                Preconditions2.checkState(accountState.valid, "Trying to propagate AccountInfo for invalid account.");
                return new AccountContext(selectedId, selectedInfo, accountState, null, (AccountOptions) this.secondArg);
            case 10:
                Object accountIdArg = this.secondArg;
                Object optionsArg = this.firstArg;
                // Equivalent to try-with-resources: the span is closed on both paths, and a
                // failure in close is attached to the original exception as suppressed.
                ResourceHandle span = Preconditions2.openTrace(235, "AccountUiService useAccount");
                AccountContext accountContext;
                try {
                    AccountInfo defaultInfo = AccountInfo.DEFAULT_INSTANCE;
                    AccountOptions accountOptions = (AccountOptions) optionsArg;
                    SessionQuery accountId = (SessionQuery) accountIdArg;
                    // The context uses the default account info and no state, unlike case 9, which
                    // carries the selected info and state.
                    accountContext = new AccountContext(accountId, defaultInfo, null, null, accountOptions);
                } catch (Throwable e) {
                    try {
                        span.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                span.close();
                return accountContext;
            case 11:
                List accounts = (ImmutableList) obj;
                int size = accounts.size();
                // Every account's type must equal the declared type in firstArg; the first
                // mismatch fails with a message naming the provider. A list that passes is
                // returned unchanged.
                while (index < size) {
                    Object provider = this.secondArg;
                    Object declaredType = this.firstArg;
                    AccountInfo accountInfo = (AccountInfo) accounts.get(index);
                    String providedType = accountInfo.type;
                    Preconditions2.checkArgument(((String) declaredType).equals(providedType), "AccountProvider %s provides account(s) of different type from the declared one. Declared type: %s provided type: %s", provider, declaredType, accountInfo.type);
                    index++;
                }
                return accounts;
            case 12:
                Iterator entryIterator = Collections.unmodifiableMap(((AccountBadgeSettings) obj).badgeSettings).values().iterator();
                Object accountType;
                while (true) {
                    accountType = this.secondArg;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    BadgeSetting accountEntry = (BadgeSetting) entryIterator.next();
                    AccountInfo info = accountEntry.account;
                    // A setting without an account is compared as the default account.
                    if (info == null) {
                        info = AccountInfo.DEFAULT_INSTANCE;
                    }
                    if (info.type.equals(accountType)) {
                        AccountInfo entryInfo = accountEntry.account;
                        if (entryInfo == null) {
                            entryInfo = AccountInfo.DEFAULT_INSTANCE;
                        }
                        Object accountName = this.firstArg;
                        // The first setting whose type equals secondArg and whose name equals
                        // firstArg wins.
                        if (entryInfo.accountName.equals(accountName)) {
                            return SessionQuery.forId(accountEntry.queryId);
                        }
                    }
                }
                // Reached only after every setting was checked without a match.
                throw new AccountNotFoundException("No account is found for ".concat((String) accountType));
            case 13:
                // Delegates to the mapper in secondArg, keeps its side value in the shared
                // reference and passes on only its result.
                MappedResult mappedResult = (MappedResult) ((Mapper) this.secondArg).apply((AccountBadgeSettings) obj);
                ((AtomicReference) this.firstArg).set(mappedResult.value);
                return mappedResult.result;
            case 14:
                // An attempt is logged only when the input is true; either way the result is null.
                if (((Boolean) obj).booleanValue()) {
                    String workerName = WorkerNames.workerName((WorkerParameters) this.secondArg);
                    DeviceSecurityChecker securityChecker = (DeviceSecurityChecker) this.firstArg;
                    ((AttemptLogger) ((Provider) ((ProviderWrapper) securityChecker.devicePolicyManager).provider).get()).logEvent((String) securityChecker.logger, workerName, "attempt");
                }
                return null;
            case 15:
                Attributes attributes = (Attributes) this.firstArg;
                // Marked as loaded before the updater runs, so the update sees the loaded state.
                attributes.markLoaded();
                ((SubscriptionUpdater) this.secondArg).update(attributes);
                return null;
            case 16:
                Throwable throwable = (Throwable) obj;
                boolean cancelled = throwable instanceof CancellationException;
                Object loadedAttributes = this.firstArg;
                Object updater = this.secondArg;
                // Cancellation is rethrown unchanged; any other failure still counts as load
                // completion.
                if (cancelled) {
                    throw ((CancellationException) throwable);
                }
                try {
                    ((Attributes) loadedAttributes).markLoaded();
                    ((SubscriptionUpdater) updater).update((Attributes) loadedAttributes);
                    return null;
                } catch (NullPointerException e) {
                    // A NullPointerException from the update is logged at severe level and then
                    // rethrown, not swallowed.
                    LogSupport.logWithCause(SubscriptionUpdater.logger.atSevere(), "LocalSubscriptionMixinUpdater silently ignored NullPointerException", "com/google/apps/tiktok/dataservice/local/LocalSubscriptionMixinUpdater", "appendLoadCompletion", '\u014e', "LocalSubscriptionMixinUpdater.java", e);
                    throw e;
                }
            case 17:
                StoreEntry storeEntry = (StoreEntry) obj;
                Object entryName = this.firstArg;
                // The empty entry keeps its bare name and skips the format check.
                if (storeEntry == StoreEntries.EMPTY) {
                    return new AbstractMap.SimpleEntry<>(entryName, storeEntry);
                }
                Object formatSpec = this.secondArg;
                DataFormat format = storeEntry.format;
                DataFormat candidate;
                // The entry's format must be one of the declared formats.
                do {
                    // The search compares by identity; a format not in the declared list throws
                    // IllegalArgumentException.
                    List formats = ((FormatSpec) formatSpec).formats;
                    if (index >= ((EmptyList) formats).size) {
                        throw new IllegalArgumentException("Got unexpected DataType");
                    }
                    candidate = (DataFormat) formats.get(index);
                    index++;
                } while (candidate != format);
                // The suffix follows the format's ordinal: 0 adds none, 1 .txt, 2 .html, 3 .bin
                // and 4 .binarypb, so a name log with ordinal 2 becomes log.html.
                switch (format.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        entryName = String.valueOf(entryName).concat(".txt");
                        break;
                    case 2:
                        entryName = String.valueOf(entryName).concat(".html");
                        break;
                    case 3:
                        entryName = String.valueOf(entryName).concat(".bin");
                        break;
                    case 4:
                        entryName = String.valueOf(entryName).concat(".binarypb");
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
                return new AbstractMap.SimpleEntry<>(entryName, storeEntry);
            default:
                FeedbackRequest request = (FeedbackRequest) obj;
                FeedbackInit.initialize((Context) ((FeedbackClient) this.firstArg).context);
                Bundle psdBundle = new Bundle();
                List psdFiles = new ArrayList<>();
                new ApplicationErrorReport();
                String sessionId;
                try {
                    // With the flag on, the id is the current millis, an underscore and a random
                    // long; a SecurityException while building it falls back to the default
                    // generator.
                    sessionId = ((Boolean) FeedbackFlags.secureSessionId.get()).booleanValue()
                            ? System.currentTimeMillis() + "_" + Math.abs(new SecureRandom().nextLong()) : TimeUtils.newSessionId();
                } catch (SecurityException e) {
                    sessionId = TimeUtils.newSessionId();
                }
                OptionalValue screenshotValue = request.screenshot;
                Bitmap screenshot = screenshotValue.isPresent() ? (Bitmap) screenshotValue.get() : null;
                Object configArg = this.secondArg;
                FeedbackTheme themeSettings = new FeedbackTheme();
                FeedbackConfig config = (FeedbackConfig) configArg;
                int mode = config.mode;
                // Only mode 1 is accepted: 0 raises NullPointerException through throw null, and
                // any other value raises RuntimeException.
                if (mode == 0) {
                    throw null;
                }
                if (--mode != 0) {
                    throw new RuntimeException(null, null);
                }
                themeSettings.theme = 3;
                OptionalValue descriptionValue = request.description;
                String description = descriptionValue.isPresent() ? (String) descriptionValue.get() : null;
                Iterator psdIterator = request.psdEntries.values().iterator();
                // piiFree stays true only if no collected entry is marked as containing PII; the
                // first one found ends the scan.
                while (psdIterator.hasNext()) {
                    if (((StoreEntry) psdIterator.next()).containsPii) {
                        piiFree = false;
                        break;
                    }
                }
                PsdCollector psdCollector = new PsdCollector(request, null);
                if ((!psdBundle.isEmpty() || !psdFiles.isEmpty()) && piiFree) {
                    throw new IllegalStateException("Can't mix pii-full psd and pii-free psd");
                }
                String category = config.category;
                ApplicationErrorReport report = new ApplicationErrorReport();
                FeedbackOptions feedbackOptions = new FeedbackOptions(report);
                feedbackOptions.screenshot = screenshot;
                feedbackOptions.crashInfo = null;
                feedbackOptions.description = description;
                feedbackOptions.accountName = null;
                feedbackOptions.psdBundle = psdBundle;
                feedbackOptions.category = category;
                feedbackOptions.psdFiles = psdFiles;
                feedbackOptions.silentSend = false;
                feedbackOptions.themeSettings = themeSettings;
                feedbackOptions.logOptions = null;
                // The PII decision from the scan controls whether the report excludes PII.
                feedbackOptions.excludePii = piiFree;
                feedbackOptions.psdCollector = psdCollector;
                feedbackOptions.sessionId = sessionId;
                feedbackOptions.anonymous = false;
                feedbackOptions.startTickMillis = 0L;
                feedbackOptions.deviceLogsIncluded = false;
                feedbackOptions.fileTeleporter = null;
                feedbackOptions.appIdentifier = null;
                return feedbackOptions;
        }
    }

    /**
     * The first parameter goes to secondArg and the second to firstArg; the marker is not stored.
     */
    public TaskFunction(Object secondArg, Object firstArg, int opcode, byte[] marker) {
        this.opcode = opcode;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * secondArg is fixed to a constant string, and the marker is not stored.
     */
    public TaskFunction(String firstArg, int opcode, byte[] marker) {
        this.opcode = opcode;
        this.secondArg = "google";
        this.firstArg = firstArg;
    }
}
