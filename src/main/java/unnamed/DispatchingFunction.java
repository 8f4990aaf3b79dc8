/*
 * Implements many unrelated operations behind a single Mapper, with the int given at construction
 * choosing one: kinds 0 to 19, plus a default for any other value. The payload is captured context
 * that each kind casts to its own type, such as a list to append, a function to delegate to, a
 * cache owner to update or a trace builder to finish. Several kinds rebuild protobuf-lite messages
 * through builders, and some mutate shared state while holding a lock. A payload of the wrong type
 * for the chosen kind fails only when apply runs.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.Collections;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.function.Function;

public final class DispatchingFunction implements Mapper {
    public final Object payload;
    /**
     * Values other than 0 to 19 all fall through to the default branch.
     */
    private final int kind;

    public DispatchingFunction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
    @Override
	public final Object apply(Object input) {
		// The kind chosen at construction selects which operation is applied to the input.
		switch (this.kind) {
			case 0:
				RecordBatch recordBatch2 = (RecordBatch) input;
				// Per RecordBatch.a, the request a(5, null) returns a new builder over the default
				// instance. Merging the input then gives a builder holding the input's records.
				ProtoBuilder fields = (ProtoBuilder) recordBatch2.a(5, null);
				fields.mergeFrom(recordBatch2);
				if (!fields.instance.isMutable()) {
				    fields.copyOnWrite();
				}
				RecordBatch recordBatch3 = (RecordBatch) fields.instance;
				RecordBatch recordBatch = RecordBatch.DEFAULT_INSTANCE;
				ProtobufList intList = recordBatch3.records_;
				// The record list may not be modifiable, so it is replaced by a mutable copy
				// before anything is added.
				if (!intList.isModifiable()) {
				    recordBatch3.records_ = GeneratedMessageLite.mutableCopy(intList);
				}
				// The payload iterable's elements are added to the copied record list, and the
				// built batch is returned.
				ProtobufList.addAll((Iterable) this.payload, recordBatch3.records_);
				return (RecordBatch) fields.build();
			case 1:
				// Kinds 1 and 3 simply delegate the input to the function held in the payload.
				return (PermissionCountsMessage) ((Function) this.payload).apply((PermissionCountsMessage) input);
			case 2:
				ImmutableList immutableList2 = (ImmutableList) input;
				immutableList2.getClass();
			    // Keeps the list entries accepted by the kind-1 predicate, collects them into a
			    // set and narrows that set to granted read data types. The result replaces the
			    // manager's granted-read cache.
			    ImmutableIntSet immutableIntSet = PermissionStateManager.filterGrantedReadDataTypes((ImmutableIntSet) immutableList2.stream().filter(new KindPredicate(1)).collect(ImmutableSetCollector.TO_SET));
			    PermissionStateManager permissionStateManager = (PermissionStateManager) this.payload;
			    permissionStateManager.grantedReadDataTypePermissionsCache = immutableIntSet;
			    ImmutableIntSet declaredPermissions = permissionStateManager.declaredPermissionsCache;
			    // getClass() acts as a null check here. A missing declared-permissions cache
			    // throws NullPointerException instead of being returned, and the function returns
			    // this cache, not the filtered set.
			    declaredPermissions.getClass();
				return declaredPermissions;
			case 3:
				return ((Transformer) this.payload).transform(input);
			case 4:
				// Stores the input as the builder's error detail, and the function returns null.
				DeviceMetrics errorDetail = (DeviceMetrics) input;
				((MetricsEventBuilder) this.payload).errorDetail = errorDetail;
				return null;
			case 5:
				FragmentPeer peer = ((ComponentBundle) this.payload).peer;
				FragmentPeer3 fragmentPeer3 = (FragmentPeer3) input;
			    // When the APK is reported disabled, nothing is cleared and the ready NULL future
			    // is returned in place of the clearing future.
			    if (((MigrationFeatureChecker) peer.component).isApkDisabled()) {
			        return ImmediateFuture.NULL;
			    }
			    return ((PermissionManager) peer.fragment).clearPermissions(fragmentPeer3.getName());
			case 6:
				// Kinds 6, 10, 15 and 16 ignore the input's value and return the payload as a
				// constant. Kind 16 still casts the input, so an input of the wrong type throws.
				return this.payload;
			case 7:
				StatsMessage statsMessage = (StatsMessage) input;
				// The input message is not read. A fresh message is built from every entry of the
				// payload's stats map.
				ProtoBuilder protoBuilder = StatsMessage.DEFAULT_INSTANCE.newBuilder();
				((StatsHolder) this.payload).statsMap.entrySet().stream().forEach(new StatsEntryWriter(protoBuilder));
				return (StatsMessage) protoBuilder.build();
			case 8:
				StatsMessage statsMessage2 = (StatsMessage) input;
				// The message's values are written into the payload while this thread holds the
				// payload's monitor. Each entry goes through a kind-4 consumer bound to the
				// payload, and the function returns null.
				synchronized (this.payload) {
				    Collections.unmodifiableMap(statsMessage2.values).entrySet().stream().forEach(new SwitchConsumer(this.payload, 4));
				    return null;
				}
			case 9:
				DataValue dataValue = (DataValue)((ImmutableMap)input).get(this.payload);
				// Uses the payload as the key into the input map. A missing key makes getClass()
				// throw NullPointerException.
				dataValue.getClass();
				return dataValue.value;
			case 10:
				return this.payload;
			case 11:
				// Filters the input set with a predicate bound to the payload, maps each remaining
				// element through a kind-4 mapper and collects a new set.
				return (ImmutableIntSet) ((ImmutableIntSet)input).stream().filter(new KeyPredicate(this.payload, 3)).map(new KindMapper(4)).collect(ImmutableSetCollector.TO_SET);
			case 12:
				ApplicationInfoRecord applicationInfoRecord = (ApplicationInfoRecord) input;
				ByteString byteString2 = applicationInfoRecord.appIconByteString;
				// Stored icon bytes are decoded only for a non-placeholder record that has them.
				// Otherwise the package name is logged and a bundled drawable is converted to a
				// bitmap instead.
				if (!applicationInfoRecord.isPlaceholder() && byteString2 != null) {
				    return BitmapFactory.decodeStream(new ByteArrayInputStream(((ByteString) byteString2).bytes, 0, ((ByteString) byteString2).size()));
				}
				LogApi loggingApi = (LogApi) ((LogApi) AppIconFetcher.logger.f()).withInjectedLogSite("com/google/android/apps/healthdata/storage/glide/AppIconDataFetcher", "loadFromDataBase", 71, "AppIconDataFetcher.java");
				AppIconFetcher appIconDataFetcher = (AppIconFetcher) this.payload;
				loggingApi.log("No app icon in the DB for package: %s", appIconDataFetcher.packageName);
				Drawable drawable = appIconDataFetcher.context.getDrawable(2131230931);
				drawable.getClass();
				return Converters.toBitmap(drawable);
			case 13:
				FontChoice fontChoice = (FontChoice) input;
				// A null choice leaves the preferences untouched, and the function returns null
				// either way.
				if (fontChoice != null) {
					ExtendableBuilder settingsBuilder = ((ThemeState) this.payload).settingsBuilder;
					GeneratedMessageLite theme = ((UserPreferences) settingsBuilder.instance).theme;
					// An unset theme or font falls back to its default instance, so the new font
					// is merged into whatever theme fields are already set.
					if (theme == null) {
					    theme = ThemeSettings.DEFAULT_INSTANCE;
					}
					ProtoBuilder protoBuilder3 = (ProtoBuilder) theme.a(5, null);
					protoBuilder3.mergeFrom(theme);
					ExtendableBuilder themeBuilder = (ExtendableBuilder) protoBuilder3;
					ThemeSettings currentTheme = ((UserPreferences) settingsBuilder.instance).theme;
					GeneratedMessageLite fontSettings = (currentTheme == null ? ThemeSettings.DEFAULT_INSTANCE : currentTheme).font;
					if (fontSettings == null) {
					    fontSettings = FontSettings.DEFAULT_INSTANCE;
					}
					ProtoBuilder protoBuilder4 = (ProtoBuilder) fontSettings.a(5, null);
					protoBuilder4.mergeFrom(fontSettings);
					String family = fontChoice.getFamily();
					if (!protoBuilder4.instance.isMutable()) {
					    protoBuilder4.copyOnWrite();
					}
					FontSettings fontSettings2 = (FontSettings) protoBuilder4.instance;
					family.getClass();
					fontSettings2.family = family;
					FontStyle style = fontChoice.getStyle();
					if (!protoBuilder4.instance.isMutable()) {
					    protoBuilder4.copyOnWrite();
					}
					FontSettings fontSettings3 = (FontSettings) protoBuilder4.instance;
					style.getClass();
					fontSettings3.style = style;
					// Bit 1 marks the font style as set. Bit 4 on the theme and 0x10000000 on the
					// preferences likewise mark the font and the theme as present.
					fontSettings3.bitField0 |= 1;
					if (!themeBuilder.instance.isMutable()) {
					    themeBuilder.copyOnWrite();
					}
					ThemeSettings themeSettings = (ThemeSettings) themeBuilder.instance;
					FontSettings builtFont = (FontSettings) protoBuilder4.build();
					builtFont.getClass();
					themeSettings.font = builtFont;
					themeSettings.bitField0 |= 4;
					ThemeSettings builtTheme = (ThemeSettings) themeBuilder.build();
					if (!settingsBuilder.instance.isMutable()) {
					    settingsBuilder.copyOnWrite();
					}
					UserPreferences userPreferences = (UserPreferences) settingsBuilder.instance;
					builtTheme.getClass();
					// The rebuilt theme replaces the theme held in the payload's settings builder.
					userPreferences.theme = builtTheme;
					userPreferences.bitField0 |= 0x10000000;
				}
				return null;
			case 14:
				ThemeState themeState = (ThemeState) input;
				return ((ThemeRenderer) this.payload).render(themeState, ThemeMode.DEFAULT);
			case 15:
				return this.payload;
			case 16:
				EventMessage eventMessage = (EventMessage)input;
			return this.payload;
			case 17:
				IntervalData2 eventRecord = (IntervalData2)input;
				return new EventWrapper(eventRecord, (EventPayload) this.payload);
			case 18:
				TimeoutSpanRecord timeoutSpanRecord = (TimeoutSpanRecord) this.payload;
				ExtendableBuilder traceBuilder = timeoutSpanRecord.traceBuilder;
				// All of the work runs under the trace builder's lock, which kind 19 also takes
				// before editing the same field of its payload.
				synchronized (traceBuilder) {
				    // The elapsed time comes from the monotonic clock minus the record's stored
				    // value, while the timestamp uses wall-clock milliseconds.
				    long elapsed = SystemClock.elapsedRealtime() - timeoutSpanRecord.timeout;
				    long nowMillis = Clock.currentTimeMillis();
				    ProtoBuilder timestampBuilder = Timestamp.a.newBuilder();
				    // Milliseconds are split into seconds and nanoseconds: 1234567 ms gives 1234 s
				    // and 567000000 ns.
				    long seconds = nowMillis / 1000L;
				    if (!timestampBuilder.instance.isMutable()) {
				        timestampBuilder.copyOnWrite();
				    }
				    GeneratedMessageLite timestamp = timestampBuilder.instance;
				    ((Timestamp) timestamp).b = seconds;
				    long nanos = nowMillis % 1000L * 1000000L;
				    if (!timestamp.isMutable()) {
				        timestampBuilder.copyOnWrite();
				    }
				    ((Timestamp) timestampBuilder.instance).c = (int) nanos;
				    Timestamp builtTimestamp = (Timestamp) timestampBuilder.build();
				    if (!traceBuilder.instance.isMutable()) {
				        traceBuilder.copyOnWrite();
				    }
				    StatusRecord traceRecord = (StatusRecord) traceBuilder.instance;
				    StatusRecord traceRecord2 = StatusRecord.DEFAULT_INSTANCE;
				    builtTimestamp.getClass();
				    traceRecord.status = builtTimestamp;
				    traceRecord.revision |= 1;
				    ProtoBuilder protoBuilder5 = ProtoMessageOne.a.newBuilder();
				    long elapsedSeconds = elapsed / 1000L;
				    if (!protoBuilder5.instance.isMutable()) {
				        protoBuilder5.copyOnWrite();
				    }
				    GeneratedMessageLite elapsedDuration = protoBuilder5.instance;
				    ((ProtoMessageOne) elapsedDuration).b = elapsedSeconds;
				    // The elapsed time is split the same way: 2500 ms gives 2 s and 500000000 ns.
				    long elapsedNanos = elapsed % 1000L * 1000000L;
				    if (!elapsedDuration.isMutable()) {
				        protoBuilder5.copyOnWrite();
				    }
				    ((ProtoMessageOne) protoBuilder5.instance).c = (int) elapsedNanos;
				    if (!traceBuilder.instance.isMutable()) {
				        traceBuilder.copyOnWrite();
				    }
				    StatusRecord traceRecord3 = (StatusRecord) traceBuilder.instance;
				    ProtoMessageOne protoMessageOne = (ProtoMessageOne) protoBuilder5.build();
				    protoMessageOne.getClass();
				    traceRecord3.source = protoMessageOne;
				    traceRecord3.revision |= 4;
				    // If no status range has been recorded yet (bit 2 clear), a default range with
				    // end 0 is stored, so the span built here always carries a range.
				    if ((((StatusRecord) traceBuilder.instance).revision & 2) == 0) {
				        ProtoBuilder rangeBuilder = Range.DEFAULT_INSTANCE.newBuilder();
				        if (!rangeBuilder.instance.isMutable()) {
				            rangeBuilder.copyOnWrite();
				        }
				        Range emptyRange = (Range) rangeBuilder.instance;
				        emptyRange.start |= 1;
				        emptyRange.end = 0;
				        Range range = (Range) rangeBuilder.build();
				        if (!traceBuilder.instance.isMutable()) {
				            traceBuilder.copyOnWrite();
				        }
				        StatusRecord traceRecord4 = (StatusRecord) traceBuilder.instance;
				        range.getClass();
				        traceRecord4.range = range;
				        traceRecord4.revision |= 2;
				    }
				    ProtoBuilder spanBuilder = SpanRecord.DEFAULT_INSTANCE.newBuilder();
				    if (!spanBuilder.instance.isMutable()) {
				        spanBuilder.copyOnWrite();
				    }
				    SpanRecord spanRecord = (SpanRecord) spanBuilder.instance;
				    // The trace is built while the lock is still held and wrapped as the span's
				    // trace, with bit 1 marking it as present.
				    StatusRecord traceRecord5 = (StatusRecord) traceBuilder.build();
				    traceRecord5.getClass();
				    spanRecord.trace = traceRecord5;
				    spanRecord.bitField0 |= 1;
				    return (SpanRecord) spanBuilder.build();
				}
			case 19:
				TimeoutSpanRecord timeoutSpanRecord5 = (TimeoutSpanRecord)this.payload;
				ExtendableBuilder traceBuilder2 = timeoutSpanRecord5.traceBuilder;
				Throwable throwable = (Throwable)input;
				synchronized (traceBuilder2) {
					StatusRecord currentTrace = (StatusRecord) traceBuilder2.instance;
					Range currentRange = currentTrace.range;
					// An already recorded non-zero status is kept.
					if ((currentTrace.revision & 2) == 0 || (currentRange == null ? Range.DEFAULT_INSTANCE : currentRange).end == 0) {
						// The services' writer converts the throwable into an error range.
						Range errorRange = ((ErrorCodeMapper) timeoutSpanRecord5.services.writer).toErrorCode(throwable);
						if (!traceBuilder2.instance.isMutable()) {
							traceBuilder2.copyOnWrite();
						}
						StatusRecord traceRecord6 = (StatusRecord) traceBuilder2.instance;
						errorRange.getClass();
						traceRecord6.range = errorRange;
						traceRecord6.revision |= 2;
					}
					// Unlike kind 18, this path writes no timestamp or elapsed duration before
					// wrapping the trace in a span.
					ProtoBuilder protoBuilder6 = SpanRecord.DEFAULT_INSTANCE.newBuilder();
					if (!protoBuilder6.instance.isMutable()) {
						protoBuilder6.copyOnWrite();
					}
					SpanRecord spanRecord2 = (SpanRecord) protoBuilder6.instance;
					StatusRecord traceRecord7 = (StatusRecord) traceBuilder2.build();
					traceRecord7.getClass();
					spanRecord2.trace = traceRecord7;
					spanRecord2.bitField0 |= 1;
					return (SpanRecord) protoBuilder6.build();
				}
			default:
				try {
		            // Starts the system trigger binary with the input string as its only argument
		            // and returns the Process. If it cannot be started, the payload's enabled flag
		            // is set to true and null is returned.
		            return new ProcessBuilder(new String[]{"/system/bin/trigger_perfetto", (String) input}).start();
		        } catch (IOException e) {
		            ((PerfettoState) this.payload).enabled = true;
		            return null;
		        }
		}
	}
}
