/*
 * Static helpers for showing and aggregating health data, with no shared state. Units, activity
 * codes and meal codes become localized text through resource patterns, formatted by ICU
 * MessageFormat with named arguments. aggregateByTimeGroup counts stored rows per time bucket. It
 * may first turn a local range into instants with adjustForZoneOffsets, then sizes the buckets
 * with countBuckets, places each cursor row with bucketIndexForInstant or bucketIndexForTime, and
 * builds each bucket's range with bucketTimeRange. The rest sets proto builder values, converts
 * back gestures, passes View calls through and picks a length unit system from the default locale.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.MessageFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.window.BackEvent;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.Temporal;
import java.util.Optional;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class HealthFormatUtils {

	/**
	 * Exact, case-sensitive match on three upper-case codes; getCountryCode upper-cases the
	 * locale's country so a lower-case locale still matches, and null gives false.
	 */
	public static boolean isImperialCountry(String country) {
		return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
	}

	/**
	 * Takes the value in Celsius and converts it before formatting: 37.0 becomes 98.6 in the
	 * Fahrenheit branch and 310.15 in the Kelvin branch.
	 */
	public static String formatTemperatureLong(Context context, TemperatureUnit unit, double value) {
		int resId;
		// Ordinal 2 is shown in Fahrenheit, ordinal 3 in Kelvin, anything else in Celsius.
		switch (unit.ordinal()) {
			case 2:
				value = celsiusToFahrenheit(value);
				resId = 2132018169;
				break;
			case 3:
				value = celsiusToKelvin(value);
				resId = 2132018171;
				break;
			default:
				resId = 2132018155;
				break;
		}
		// The converted number goes into the chosen pattern under the named argument "value".
		return formatResource(context, resId, "value", value);
	}

	/**
	 * Same conversions as formatTemperatureLong with a second set of patterns; the two switches
	 * must keep the same ordinal mapping.
	 */
	public static String formatTemperatureShort(Context context, TemperatureUnit unit, double value) {
		int resId;
		switch (unit.ordinal()) {
			case 2:
				value = celsiusToFahrenheit(value);
				resId = 2132018170;
				break;
			case 3:
				value = celsiusToKelvin(value);
				resId = 2132018172;
				break;
			default:
				resId = 2132018156;
				break;
		}
		return formatResource(context, resId, "value", value);
	}

	/**
	 * Maps each stored activity code to a localized label. Switching on a null String throws
	 * NullPointerException, and an unknown code throws IllegalArgumentException naming it.
	 */
	public static String getRepetitionActivityName(Context context, String repetitionActivity) {
		switch (repetitionActivity) {
			case "ball_slam": return context.getString(2132017236);
			case "bench_press": return context.getString(2132017248);
			case "burpee": return context.getString(2132017300);
			case "crunch": return context.getString(2132017404);
			case "deadlift": return context.getString(2132017438);
			case "double_arm_triceps_extension": return context.getString(2132017490);
			case "dumbbell_row": return context.getString(2132017498);
			case "hula_hoop": return context.getString(2132017655);
			case "jump_rope": return context.getString(2132017672);
			case "jumping_jack": return context.getString(2132017673);
			case "kettlebell_swing": return context.getString(2132017674);
			case "lateral_raise": return context.getString(2132017682);
			case "lat_pull_down": return context.getString(2132017681);
			case "leg_curl": return context.getString(2132017686);
			case "leg_extension": return context.getString(2132017687);
			case "leg_press": return context.getString(2132017688);
			case "leg_raise": return context.getString(2132017689);
			case "lunge": return context.getString(2132017694);
			case "mountain_climber": return context.getString(2132017794);
			case "plank": return context.getString(2132017954);
			case "pull_up": return context.getString(2132017971);
			case "punch": return context.getString(2132017972);
			case "squat": return context.getString(2132018127);
			case "arm_curl": return context.getString(2132017220);
			case "back_extension": return context.getString(2132017229);
			case "front_raise": return context.getString(2132017574);
			case "hip_thrust": return context.getString(2132017643);
			case "shoulder_press": return context.getString(2132018075);
			case "single_arm_triceps_extension": return context.getString(2132018079);
			case "sit_up": return context.getString(2132018080);
			default: throw new IllegalArgumentException("Unknown repetition activity type ".concat(repetitionActivity));
		}
	}

	/**
	 * Wraps one key and its value in a map so the resource pattern can be formatted with a named
	 * argument.
	 */
	public static String formatResource(Context context, int formatId, String key, Object value) {
		return formatMessage(context, formatId, MapFactory.ofEntry(key, value));
	}

	public static String formatResourcePair(Context context, int formatId, String key1, Object value1, String key2, Object value2) {
		return formatMessage(context, formatId, MapFactory.ofEntries(key1, value1, key2, value2));
	}

	/**
	 * Same rules as getRepetitionActivityName: a null code throws NullPointerException, an unknown
	 * one IllegalArgumentException.
	 */
	public static String getMealTypeName(Context context, String mealType) {
        return switch (mealType) {
            case "snack" -> context.getString(2132017763);
            case "breakfast" -> context.getString(2132017759);
            case "lunch" -> context.getString(2132017762);
            case "dinner" -> context.getString(2132017760);
            case "unknown" -> context.getString(2132017764);
            default -> throw new IllegalArgumentException("Unrecognised meal type ".concat(mealType));
        };
    }

	/**
	 * Fixes the range and queries every row of the data type between the range's outer instants.
	 * It puts each row in a bucket, then builds one count aggregate for each bucket that received
	 * any rows.
	 */
	public static IntervalSeries aggregateByTimeGroup(final SqlDatabaseSession db, DataReadResult readResult, TimeSpec timeSpec, Optional restrictions) {
		// Try-with-resources closes the trace handle on every exit, the early return included.
		try (ResourceHandle ignored = Preconditions2.openTrace(75, "CountAggregator#timeGroupAggregate")) {
			final DataTypeDefinition dataType = readResult.dataType;
			List selectedFields = readResult.dataPoints;
			TimeInterval originalInterval = Converters.toInterval(timeSpec);
			Converters.validate(originalInterval);
			// acc first gets the whole range, then one CountAggregate for each non-empty bucket.
			AbstractSeriesBuilder acc = new AggregateSessionBuilder(dataType);
			if (isTimeGroupAggregate(timeSpec)) {
				// Local date-times grouped by a duration need instants. The data type is passed
				// only for the three kinds the offset lookup can query, so any other kind gets
				// null and therefore an empty result.
				Optional timeGroupSpec = adjustForZoneOffsets(db, timeSpec, ((dataType instanceof IntervalDataType) || (dataType instanceof SampleDataType)) || (dataType instanceof SeriesDataType) ? dataType : null);
				// No offsets were found: the local range is read in the device's default zone, and
				// the series holds only that range, with no buckets.
				if (!timeGroupSpec.isPresent()) {
					LocalDateTime startLocal = Objects.requireNonNull(timeSpec.startLocalDateTime);
					LocalDateTime endLocal = Objects.requireNonNull(timeSpec.endLocalDateTime);
					DataBuilder intervalBuilder = new IntervalBuilder();
					intervalBuilder.setStartTime(startLocal.atZone(ZoneId.systemDefault()).toInstant());
					intervalBuilder.setEndTime(endLocal.atZone(ZoneId.systemDefault()).toInstant());
					Converters.addInterval(acc, (TimeInterval) intervalBuilder.build());
					return (IntervalSeries) acc.build();
				}
				// From here on the spec is the instant-based one, so the bucketing below uses its
				// duration.
				timeSpec = (TimeSpec) timeGroupSpec.get();
				originalInterval = Converters.toInterval(timeSpec);
				Converters.addInterval(acc, originalInterval);
			} else {
				Converters.addInterval(acc, originalInterval);
			}
			// Example: a 10-hour range with 3-hour steps gives 3 whole buckets plus a 1-hour
			// partial one, so 4 trackers.
			int samplePeriodInt = countBuckets(timeSpec);
			final FragmentTracer[] countTrackers = new FragmentTracer[samplePeriodInt];
			// For a local range these are the widest instants any offset could give, so no row is
			// missed; rows outside the local range are dropped later, when their bucket index is
			// -1.
			Instant start = getStartInstant(originalInterval);
			Instant end = getEndInstant(originalInterval);
			for (int timeIndex = 0; timeIndex < samplePeriodInt; ++timeIndex) {
				countTrackers[timeIndex] = new FragmentTracer();
			}
			// Each branch below follows the same steps with its own cursor; a data type of any
			// other kind reads no rows and yields only the range.
			if (dataType instanceof IntervalDataType) {
				try (IntervalDataCursor cursor = IntervalUtils.buildIntervalQuery(db, (IntervalDataType) dataType, start, end, selectedFields, true, restrictions)) {
					while (cursor.moveToNext()) {
						int index;
						// Instant ranges bucket a row by its stored instant. Local ranges first
						// turn that instant into local time with the row's own offset, so rows
						// from different zones land by wall-clock time.
						if (Converters.isInstantBased(originalInterval)) {
							Instant instant = cursor.getStartTime();
							index = bucketIndexForInstant(timeSpec, instant);
						} else {
							LocalDateTime startLocal = Converters.toLocalDateTime(cursor.getStartTime(), cursor.getZoneOffset());
							index = bucketIndexForTime(timeSpec, startLocal);
						}
						// An index of -1 means the row lies outside the range, and it is counted
						// nowhere.
						if (index >= 0) {
							countTrackers[index].addCount(1);
							// Times and offsets are tracked only for instant-based ranges, and only
							// instant-based buckets get an offset below; app names always count.
							if (Converters.isInstantBased(originalInterval)) {
								countTrackers[index].addTimes(cursor.getStartTime(), cursor.getZoneOffset());
							}
							countTrackers[index].addAppName(cursor.getPackageName());
						}
					}
				}
			} else if (dataType instanceof SampleDataType) {
				try (SampleCursor cursor = IntervalUtils.buildSampleQuery(db, (SampleDataType) dataType, start, end, selectedFields, restrictions)) {
					while (cursor.moveToNext()) {
						int index;
						if (Converters.isInstantBased(originalInterval)) {
							Instant instant = cursor.getInstantTime();
							index = bucketIndexForInstant(timeSpec, instant);
						} else {
							LocalDateTime startLocal = Converters.toLocalDateTime(cursor.getInstantTime(), cursor.getZoneOffset());
							index = bucketIndexForTime(timeSpec, startLocal);
						}
						if (index >= 0) {
							countTrackers[index].addCount(1);
							if (Converters.isInstantBased(originalInterval)) {
								countTrackers[index].addTimes(cursor.getInstantTime(), cursor.getZoneOffset());
							}
							countTrackers[index].addAppName(cursor.getPackageName());
						}
					}
				}
			} else if (dataType instanceof SeriesDataType) {
				try (SeriesCursor cursor = IntervalUtils.buildSeriesQuery(db, (SeriesDataType) dataType, start, end, selectedFields, true, restrictions)) {
					while (cursor.moveToNext()) {
						int index;
						if (Converters.isInstantBased(originalInterval)) {
							Instant instant = cursor.getStartTime();
							index = bucketIndexForInstant(timeSpec, instant);
						} else {
							LocalDateTime startLocal = Converters.toLocalDateTime(cursor.getStartTime(), cursor.getZoneOffset());
							index = bucketIndexForTime(timeSpec, startLocal);
						}
						if (index >= 0) {
							// A series row adds every point it holds, not 1, so its bucket total
							// is a count of points.
							countTrackers[index].addCount(((EmptyList) cursor.getDataPoints()).size);
							if (Converters.isInstantBased(originalInterval)) {
								countTrackers[index].addTimes(cursor.getStartTime(), cursor.getZoneOffset());
							}
							countTrackers[index].addAppName(cursor.getPackageName());
						}
					}
				}
			}
			// A bucket with a zero count adds no item, so an item's position in the series need
			// not equal its bucket index.
			for (int index = 0; index < samplePeriodInt; ++index) {
				int componentCount = countTrackers[index].count;
				if (componentCount > 0) {
					TimeInterval originalBucketInterval = bucketTimeRange(timeSpec, index);
					CountAggregateBuilder bucketAccumulator = new CountAggregateBuilder(dataType);
					Converters.setIntervalFields(bucketAccumulator, originalBucketInterval);
					// Only instant buckets carry an offset, taken from the times the tracker
					// collected; local buckets already state wall-clock time.
					if (Converters.isInstantBased(originalBucketInterval)) {
						bucketAccumulator.zoneOffset = countTrackers[index].getZoneOffset();
					}
					bucketAccumulator.count = componentCount;
					// The data origins come from the package names added for each row.
					bucketAccumulator.setDataOrigins(countTrackers[index].getDataOrigins());
					acc.addItem((CountAggregate) bucketAccumulator.build());
				}
			}
			return (IntervalSeries) acc.build();
		}
	}

	/**
	 * Finds the zone offsets of the first and last stored rows in the range and reads the local
	 * start and end at those offsets. The result is an instant-based spec with the same duration;
	 * without both offsets it returns empty.
	 */
	public static Optional adjustForZoneOffsets(SqlDatabaseSession db, TimeSpec timeSpec, DataTypeDefinition dataType) {
		// MAX and MIN act as "not found" markers, tested after the query.
		ZoneOffset startOffset = ZoneOffset.MAX;
		ZoneOffset endOffset = ZoneOffset.MIN;
		Instant minInstant = Instant.MAX;
		Instant maxInstant = Instant.MIN;
		if (dataType != null) {
			Instant queryTime = getStartInstant(Converters.toInterval(timeSpec));
			Instant endTime = getEndInstant(Converters.toInterval(timeSpec));
			// Builds the query text in a fresh session: two subqueries, made with the selectors 1
			// and 2, joined by UNION ALL. The cursor's first row gives the start offset and its
			// last row the end offset, so with a single row both come from that row.
			SqlDatabaseSession queryBuilder = new SqlDatabaseSession();
			if (dataType instanceof IntervalDataType) {
				IntervalUtils.appendIntervalSubquery(queryBuilder, queryTime, endTime, 1);
				queryBuilder.appendString(" UNION ALL ");
				IntervalUtils.appendIntervalSubquery(queryBuilder, queryTime, endTime, 2);
			} else if (dataType instanceof SampleDataType) {
				IntervalUtils.appendSampleSubquery(queryBuilder, queryTime, endTime, 1);
				queryBuilder.appendString(" UNION ALL ");
				IntervalUtils.appendSampleSubquery(queryBuilder, queryTime, endTime, 2);
			} else {
				if (!(dataType instanceof SeriesDataType)) {
					// Only interval, sample and series types can be looked up; any other type
					// throws IllegalArgumentException with the type's name.
					throw new IllegalArgumentException(String.format("Invalid %s data type", dataType.getName()));
				}
				IntervalUtils.appendSeriesSubquery(queryBuilder, queryTime, endTime, 1);
				queryBuilder.appendString(" UNION ALL ");
				IntervalUtils.appendSeriesSubquery(queryBuilder, queryTime, endTime, 2);
			}
			try (Cursor cursor = db.queryCursor(queryBuilder.build())) {
				if (cursor.moveToFirst()) {
					Instant rowTime;
					// Samples have one time column, instant_time; intervals and series take
					// start_time for the first row and end_time for the last.
					if (dataType instanceof SampleDataType) {
						rowTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("instant_time")));
					} else {
						rowTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("start_time")));
					}
					if (rowTime.isBefore(minInstant)) {
						// A null stored offset is replaced by the offset that
						// Converters.zoneOffsetAt derives for that instant.
						if (cursor.isNull(cursor.getColumnIndexOrThrow("zone_offset"))) {
							startOffset = Converters.zoneOffsetAt(rowTime);
						} else {
							startOffset = ZoneOffset.ofTotalSeconds(cursor.getInt(cursor.getColumnIndexOrThrow("zone_offset")));
						}
					}
				}
				if (cursor.moveToLast()) {
					Instant rowTime;
					if (dataType instanceof SampleDataType) {
						rowTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("instant_time")));
					} else {
						rowTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("end_time")));
					}
					if (rowTime.isBefore(maxInstant)) {
						return Optional.empty();
					}
					// The end offset column differs: samples keep a single zone_offset, the other
					// kinds have end_zone_offset.
					String offsetCol = (dataType instanceof SampleDataType) ? "zone_offset" : "end_zone_offset";
					if (cursor.isNull(cursor.getColumnIndexOrThrow(offsetCol))) {
						endOffset = Converters.zoneOffsetAt(rowTime);
					} else {
						endOffset = ZoneOffset.ofTotalSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(offsetCol)));
					}
				}
			}
		}
		if (!(startOffset.equals(ZoneOffset.MAX) || endOffset.equals(ZoneOffset.MIN))) {
            // A range shorter than the step between the two offsets would end before it starts: its
            // end is then read at the start's offset too.
            if (!timeSpec.endLocalDateTime.atZone(endOffset).isAfter(timeSpec.startLocalDateTime.atZone(startOffset))) {
                endOffset = startOffset;
            }
            // Example: local 00:00 read at +02:00 is 22:00 UTC the day before, and local 12:00
            // read at +01:00 is 11:00 UTC, so the new spec spans 13 hours.
            TimeSpecBuilder builder = new TimeSpecBuilder();
            builder.setDuration(Objects.requireNonNull(timeSpec.duration));
            TimeSpecBuilder startBuilder = builder.withStartTime(Objects.requireNonNull(timeSpec.startLocalDateTime).atZone(startOffset).toInstant());
            return Optional.of((TimeSpec) startBuilder.withEndTime(Objects.requireNonNull(timeSpec.endLocalDateTime).atZone(endOffset).toInstant()).build());
        }
		return Optional.empty();
	}

	/**
	 * Returns one cursor over the range. If the first pair sample falls after start, a body-metric
	 * cursor covering start up to that sample comes first. The sample itself is replayed through a
	 * one-element cursor because moveToNext already consumed it.
	 */
	public static RecordCursor readRecordsSequence(SqlDatabaseSession db, Instant start, Instant end, boolean waking, Optional restrictions) throws IOException {
		SampleCursor events = IntervalUtils.buildSampleQueryWithPrevious(db, SampleDataTypes.CHAR_PAIR_TYPE, start, end, EmptyList.EMPTY, waking ? 1 : 0, restrictions);
		MetricCursor pairs = new MetricCursor(events);
		if (pairs.moveToNext()) {
			Instant pairStart = ((SampleData) pairs.getRecord()).time;
			if (!pairStart.isAfter(start)) {
				return new ConcatRecordCursor(new RecordCursor[]{
                    new ArrayRecordCursor(new PointRecord[]{pairs.getRecord()}),
                    pairs
                });
			}
			return new ConcatRecordCursor(new RecordCursor[]{
                BodyMetricCursor.create(db, start, pairStart, waking, restrictions),
                new ArrayRecordCursor(new PointRecord[]{pairs.getRecord()}),
                pairs
            });
		}
		// With no pair samples, the query cursor is closed here because it is not part of the
		// returned cursor, and the body-metric cursor covers the whole range.
		events.close();
		return BodyMetricCursor.create(db, start, end, waking, restrictions);
	}

	/**
	 * Counts the whole periods from the start that stay at or before "to", each taken as the start
	 * plus n periods as bucketTimeRange sets the bucket edges (stepping one period at a time from a
	 * 31st would drift to the 28th), so the result is the floor of whole periods, and -1 when "to"
	 * is before "from". Example: Jan 1 to Jan 3 by one day gives 2. The loop runs once per period,
	 * so long ranges with short periods cost proportionally more.
	 */
	private static int countPeriodsBetween(LocalDateTime from, LocalDateTime to, Period period) {
		// Starting at -1 makes a "to" equal to "from" give 0.
		int bucket = -1;
		while (!from.plus(period.multipliedBy(bucket + 1)).isAfter(to)) {
			++bucket;
		}
		return bucket;
	}

	/**
	 * Integer division keeps whole durations only: 150 minutes by 60 gives 2. Callers check the
	 * order of the two ends first, because -30 minutes by 60 would truncate to 0 rather than -1.
	 */
	private static int countDurationsBetween(Temporal from, Temporal to, Duration duration) {
		return (int) (Duration.between(from, to).toMillis() / duration.toMillis());
	}

	/**
	 * A zero duration would divide by zero in countDurationsBetween, and a zero period would never
	 * advance the loop in countPeriodsBetween.
	 */
	private static void requirePositiveDuration(Duration duration) {
		Preconditions2.checkArgument(!duration.isZero() && !duration.isNegative(), "duration must be positive");
	}

	private static void requirePositivePeriod(Period period) {
		Preconditions2.checkArgument(!period.isZero() && !period.isNegative(), "period must be positive");
	}

	private static double celsiusToFahrenheit(double c) {
		return c * 1.8 + 32.0;
	}

	private static double celsiusToKelvin(double c) {
		return c + 273.15;
	}

	/**
	 * Formats through ICU MessageFormat with named arguments, so patterns refer to keys such as
	 * "value" rather than to positions.
	 */
	private static String formatMessage(Context context, int formatId, Map params) {
		return MessageFormat.format(context.getResources().getString(formatId), params);
	}

	/**
	 * The View calls below are plain pass-throughs.
	 */
	static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

	static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

	static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

	public static final void applyFlagFirst(boolean z, ResultMapper resultMapper) {
    resultMapper.setActive(z);
}

	public static final void applyFlagSecond(boolean z, ResultMapper resultMapper) {
    resultMapper.setPaused(z);
}

	public static final DataValue buildDataValue(ProtoBuilder eventBuilder) {
    return (DataValue) eventBuilder.build();
}

	/**
	 * Writes go only to a mutable instance, so makeMutable runs first when isMutable reports
	 * false. value and valueCase are set together: case 2 for a double here, 4 for a string and 1
	 * for a long in the setters below.
	 */
	public static final void setDoubleValue(double d, ProtoBuilder eventBuilder) {
    if (!eventBuilder.instance.isMutable()) {
        eventBuilder.makeMutable();
    }
    DataValue proto = (DataValue) eventBuilder.instance;
    proto.value = d;
    proto.valueCase = 2;
}

	public static final void setStringValue(String str, ProtoBuilder eventBuilder) {
    if (!eventBuilder.instance.isMutable()) {
        eventBuilder.makeMutable();
    }
    DataValue proto = (DataValue) eventBuilder.instance;
    proto.value = str;
    proto.valueCase = 4;
}

	public static final void setLongValue(long j, ProtoBuilder eventBuilder) {
    if (!eventBuilder.instance.isMutable()) {
        eventBuilder.makeMutable();
    }
    DataValue proto = (DataValue) eventBuilder.instance;
    proto.value = j;
    proto.valueCase = 1;
}

	public static final DataTypeProto buildDataKey(ProtoBuilder eventBuilder) {
    return (DataTypeProto) eventBuilder.build();
}

	/**
	 * Setting bit 1 of bitField0_ marks the name as present, alongside storing it.
	 */
	public static final void setStringKey(String str, ProtoBuilder eventBuilder) {
    if (!eventBuilder.instance.isMutable()) {
        eventBuilder.makeMutable();
    }
    DataTypeProto proto = (DataTypeProto) eventBuilder.instance;
    proto.bitField0_ |= 1;
    proto.name = str;
}

	public static final void setPredictiveBackTag(View view, PredictiveBackTag predictiveBackTag) {
    view.setTag(R.id.predictive_back_tag, predictiveBackTag);
}

	/** BackEvent.getFrameTimeMillis (API level 36), looked up at run time; 0 where it is missing. */
	private static long frameTimeMillisOf(BackEvent backEvent) {
		try {
			return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(backEvent);
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}

	/**
	 * Before API level 36 the frame time is 0, with no reflection; the constructor takes swipe
	 * edge and progress before the touch coordinates.
	 */
	public static final BackEventData toBackEventData(BackEvent backEvent) {
    float touchX = backEvent.getTouchX();
    float touchY = backEvent.getTouchY();
    float progress = backEvent.getProgress();
    int swipeEdge = backEvent.getSwipeEdge();
    long frameTimeMillis = (Build.VERSION.SDK_INT < 36) ? 0 : frameTimeMillisOf(backEvent);
    return new BackEventData(swipeEdge, progress, touchX, touchY, frameTimeMillis);
}

	/**
	 * Returns -1 for an instant outside the spec's range, else the floor of whole durations since
	 * the start: with 1-hour steps, 2.5 hours after the start gives 2.
	 */
	public static int bucketIndexForInstant(TimeSpec spec, Instant instant) {
		Duration duration = Objects.requireNonNull(spec.duration);
		requirePositiveDuration(duration);
		TimeInterval interval = Converters.toInterval(spec);
		if (!Converters.containsInstant(interval, instant)) {
			return -1;
		}
		Instant start = Objects.requireNonNull(spec.startTime);
		return countDurationsBetween(start, instant, duration);
	}

	/**
	 * Same as bucketIndexForInstant for wall-clock times, counted in periods so that month lengths
	 * are respected.
	 */
	public static int bucketIndexForTime(TimeSpec spec, LocalDateTime time) {
		Period period = Objects.requireNonNull(spec.period);
		requirePositivePeriod(period);
		TimeInterval interval = Converters.toInterval(spec);
		if (!Converters.containsLocalTime(interval, time)) {
			return -1;
		}
		LocalDateTime start = Objects.requireNonNull(spec.startLocalDateTime);
		return countPeriodsBetween(start, time, period);
	}

	/**
	 * Unlike countBuckets, this counts only whole durations: 10 hours by 3 gives 3, and an end
	 * before the start gives -1 rather than 0.
	 */
	public static int countDurationBuckets(Instant start, Duration duration, Instant end) {
		requirePositiveDuration(duration);
		if (end.isBefore(start)) {
			return -1;
		}
		return countDurationsBetween(start, end, duration);
	}

	public static int countPeriodBuckets(LocalDateTime start, Period period, LocalDateTime end) {
		requirePositivePeriod(period);
		if (end.isBefore(start)) {
			return -1;
		}
		return countPeriodsBetween(start, end, period);
	}

	/**
	 * Whole steps plus one for a trailing partial step: 10 hours by 3 gives 4, 9 hours by 3 gives
	 * 3, and equal ends or a reversed range give 0.
	 */
	public static int countBuckets(TimeSpec spec) {
		boolean exact = false;
		int result;
		if (Converters.isInstantBased(Converters.toInterval(spec))) {
            Instant start = Objects.requireNonNull(spec.startTime);
            Instant end = Objects.requireNonNull(spec.endTime);
            if (end.isBefore(start)) {
                return 0;
            }
            Duration duration = Objects.requireNonNull(spec.duration);
            requirePositiveDuration(duration);
            result = countDurationsBetween(start, end, duration);
            if (Duration.between(start, end).toMillis() % duration.toMillis() == 0L) {
                exact = true;
            }
        } else {
            LocalDateTime startLocal = Objects.requireNonNull(spec.startLocalDateTime);
            LocalDateTime endLocal = Objects.requireNonNull(spec.endLocalDateTime);
            if (endLocal.isBefore(startLocal)) {
                return 0;
            }
            Period period = Objects.requireNonNull(spec.period);
            requirePositivePeriod(period);
            result = countPeriodsBetween(startLocal, endLocal, period);
            // For local ranges, exactness is tested by landing on the end after result periods,
            // since periods have no fixed length.
            exact = startLocal.plus(period.multipliedBy(result)).equals(endLocal);
        }
		if (exact) {
            return result;
        }
		return result + 1;
	}

	/**
	 * Fills a value from the columns field by field. A RangedField with an entry in stageUuids
	 * gets a long, and a LabeledRange with an entry in stageRowIds gets a double. Fields in
	 * neither are left out, and an entry holding null throws IllegalArgumentException.
	 */
	public static AggregatedValue aggregateDataPoints(DataTypeDefinition dataType, SleepSubtypeSchema columns) {
		FieldValueStore dataValue = new FieldValueStore();
		for (ParameterDescriptor field : (Set<ParameterDescriptor>) dataType.getFields()) {
            if ((field instanceof RangedField) && columns.hasStageUuids(field.getName())) {
                RangedField rangedField = (RangedField) field;
                Long uuidValue = (Long) columns.stageUuids.get(field.getName());
                if (uuidValue == null) {
                    throw new IllegalArgumentException();
                }
                SampleChecks.setLongChecked(rangedField, uuidValue, dataValue, dataType);
            } else if ((field instanceof LabeledRange) && columns.hasStageRowIds(field.getName())) {
                LabeledRange labeledField = (LabeledRange) field;
                Double rowId = (Double) columns.stageRowIds.get(field.getName());
                if (rowId == null) {
                    throw new IllegalArgumentException();
                }
                SampleChecks.setDoubleChecked(labeledField, rowId, dataValue, dataType);
            }
        }
		return SampleChecks.buildValue(dataValue, dataType);
	}

	/**
	 * Bucket i runs from start plus i steps to start plus i+1 steps, with that end passed through
	 * the clamp against the range end. With 3-hour steps over 10 hours, bucket 3 starts at 9
	 * hours, and the clamp is given 12 hours and 10 hours. An index whose start is not before the
	 * range end fails the argument check.
	 */
	public static TimeInterval bucketTimeRange(TimeSpec spec, int bucketIndex) {
        int i = bucketIndex + 1;
        if (Converters.isInstantBased(Converters.toInterval(spec))) {
            Instant start = Objects.requireNonNull(spec.startTime);
            Instant end = Objects.requireNonNull(spec.endTime);
            Duration duration = Objects.requireNonNull(spec.duration);
            requirePositiveDuration(duration);
            Preconditions2.checkArgument(start.plus(duration.multipliedBy((long) bucketIndex)).isBefore(end), "bucketIndex out of range");
            DataBuilder intervalBuilder = new IntervalBuilder();
            intervalBuilder.setStartTime(start.plus(duration.multipliedBy((long) bucketIndex)));
            intervalBuilder.setEndTime(Converters.clampEnd(start.plus(duration.multipliedBy((long) i)), end));
            return (TimeInterval) intervalBuilder.build();
        }
        LocalDateTime startLocal = Objects.requireNonNull(spec.startLocalDateTime);
        LocalDateTime endLocal = Objects.requireNonNull(spec.endLocalDateTime);
        Period period = Objects.requireNonNull(spec.period);
        requirePositivePeriod(period);
        Preconditions2.checkArgument(startLocal.plus(period.multipliedBy(bucketIndex)).isBefore(endLocal), "bucketIndex out of range");
        DataBuilder localIntervalBuilder = new IntervalBuilder();
        localIntervalBuilder.setStartLocalDateTime(startLocal.plus(period.multipliedBy(bucketIndex)));
        localIntervalBuilder.setEndLocalDateTime(Converters.clampLocalEnd(startLocal.plus(period.multipliedBy(i)), endLocal));
        return (TimeInterval) localIntervalBuilder.build();
    }

    public static ImmutableIntSet collectFilteredSet(Set set) {
        return (ImmutableIntSet) set.stream().filter(new PredicateSelector(7)).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * For a local end, reading it at -18:00 gives the latest instant any offset could mean: local
     * 12:00 becomes 06:00 UTC the next day.
     */
    public static Instant getEndInstant(TimeInterval timeInterval) {
        Instant endTime = timeInterval.endTime;
        if (endTime != null) {
            return endTime;
        }
        LocalDateTime localDateTime = Objects.requireNonNull(timeInterval.endLocalDateTime);
        return localDateTime.atZone(ZoneOffset.MIN).toInstant();
    }

    /**
     * For a local start, +18:00 gives the earliest possible instant: local 12:00 becomes 18:00 UTC
     * the day before.
     */
    public static Instant getStartInstant(TimeInterval interval) {
        Instant startTime = interval.startTime;
        if (startTime != null) {
            return startTime;
        }
        LocalDateTime startLocal = Objects.requireNonNull(interval.startLocalDateTime);
        return startLocal.atZone(ZoneOffset.MAX).toInstant();
    }

    public static boolean isTimeGroupAggregate(TimeSpec spec) {
        // Local date-times grouped by a fixed duration: the zone offsets come from the data.
        if (!Converters.isInstantBased(Converters.toInterval(spec)) && spec.duration != null) {
            return true;
        }
        return false;
    }

	/**
	 * Only the three imperial country codes choose the imperial system; every other country, or
	 * none, gets metric.
	 */
	public static LengthUnitSystem getLengthUnitSystem() {
    String code = getCountryCode();
    return (HealthFormatUtils.isImperialCountry(code)) ? 
            LengthUnitSystem.IMPERIAL_LENGTH_UNIT_SYSTEM : 
            LengthUnitSystem.METRIC_LENGTH_UNIT_SYSTEM;
}

	public static String getCountryCode() {
        // Locale.getCountry gives an empty string, not null, when the locale has no country.
        // Upper-casing with Locale.ROOT keeps the result independent of the default locale's case
        // rules.
        String country = Locale.getDefault().getCountry();
        if (country != null) {
            return country.toUpperCase(Locale.ROOT);
        }
        return "";
    }

    // Spelling some callers use.
    public static int instantBucketIndex(TimeSpec spec, Instant instant) { return bucketIndexForInstant(spec, instant); }

    // Spelling some callers use.
    public static int localBucketIndex(TimeSpec spec, LocalDateTime time) { return bucketIndexForTime(spec, time); }

    // Spelling some callers use.
    public static int durationBucketIndex(Instant start, Duration duration, Instant end) { return countDurationBuckets(start, duration, end); }

    // Spelling some callers use.
    public static int periodBucketIndex(LocalDateTime start, Period period, LocalDateTime end) { return countPeriodBuckets(start, period, end); }

    // Spelling some callers use.
    public static boolean usesUsUnits(String country) { return isImperialCountry(country); }

    // Spelling some callers use.
    public static LengthUnitSystem defaultLengthUnitSystem() { return getLengthUnitSystem(); }

    // Spelling some callers use.
    public static IntervalSeries timeGroupAggregate(SqlDatabaseSession db, DataReadResult readResult, TimeSpec timeSpec, Optional restrictions) {
        return aggregateByTimeGroup(db, readResult, timeSpec, restrictions);
    }
}
