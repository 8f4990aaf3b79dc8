/*
 * Holds one untyped state object whose type depends on the constructor: a Context or another
 * object, a header TextView, an array of segments, a single segment, or a log prefix built from
 * the process ids. Each method casts state to the type it needs: the date and time formatters need
 * a Context, the log methods a String, fetchEntries a database session, getSegment the array,
 * unmodifiableView a Map, and the size and retry loops a single segment. Calling a method on state
 * of another type throws ClassCastException. The static helpers use no state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataSessionDetailsGroupHeaderView;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;

import java.io.File;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public final class DataEntryFormatter {

    public final Object state;

    @Deprecated
    public DataEntryFormatter() {
        state = new ComponentFactory(1);
    }

    public DataEntryFormatter(DataSessionDetailsGroupHeaderView dataSessionDetailsGroupHeaderView) {
        this.state = (TextView) dataSessionDetailsGroupHeaderView.findViewById(R.id.dateTimeText);
    }

    /**
     * Builds count segments, each with a null first value and ify.a; a count of 0 gives an empty
     * array, and a negative count throws NegativeArraySizeException.
     */
    public DataEntryFormatter(int count) {
        ifx[] segments = new ifx[count];
        for (int i = 0; i < count; i++) {
    		ify empty = ify.a;
    		segments[i] = new ifx(null, empty);
        }
        this.state = segments;
    }

    /**
     * Delegates to the two-array constructor, which builds a single segment from new ing(8, false)
     * and ify.a.
     */
    public DataEntryFormatter(byte[] bArr) {
        this(null, null);
    }

    public DataEntryFormatter(byte[] bArr, byte[] bArr2) {
        ing stateValue = new ing(8, false);
        ify emptyValue = ify.a;
        this.state = new ifx(stateValue, emptyValue);
    }

    public DataEntryFormatter(Object encryptionProvider) {
    	this.state = encryptionProvider;
    }

    public DataEntryFormatter(Object encryptionProvider, byte[] bArr) {
    	this.state = encryptionProvider;
    }
    
    /**
     * For example, with uid 10123, pid 4567 and tag "Split" the prefix is "UID: [10123]  PID:
     * [4567] Split"; the log methods join each message with this prefix.
     */
    public DataEntryFormatter(String tag) {
    	this.state = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(tag);
    }
    
    /**
     * The instant is converted to a date in the device's current default zone first, so one
     * instant can give different dates in different zones.
     */
    public static final String formatLocalDate(Instant instant) {
        return PatternFormatter.formatDate(instant.atZone(ZoneId.systemDefault()).toLocalDate(), "", Locale.getDefault());
    }
    
    /**
     * Sums file lengths recursively, with a directory adding only what its children hold: a
     * directory holding a 10-byte file and a subdirectory with a 5-byte file gives 15.
     */
    public static long directorySize(File file) {
	    long j = 0;
	    if (file.isDirectory()) {
	        File[] listFiles = file.listFiles();
	        // listFiles returns null when the directory cannot be listed, and such a directory
	        // then counts as 0 bytes.
	        if (listFiles != null) {
	            for (int i = 0; i < listFiles.length; i++) {
	                j += directorySize(listFiles[i]);
	            }
	        }
	    } else {
	        j = file.length();
	    }
	    return j;
	}
	
    /**
     * For example, "1.2.3" gives [1, 2, 3], "1..2" gives [1, 2] because StringTokenizer skips
     * empty tokens, and "." gives an empty array.
     */
    public static int[] parseVersionCodes(String str) {
        try {
        	// The IllegalArgumentException thrown here is itself a RuntimeException, so the catch
        	// below wraps it again with the string quoted in the message.
        	if (str.isEmpty()) {
        		throw new IllegalArgumentException("Version string is empty");
        	} else {
        		StringTokenizer stringTokenizer = new StringTokenizer(str, ".");
        		int countTokens = stringTokenizer.countTokens();
        		int[] iArr = new int[countTokens];
	        	for (int i = 0; i < countTokens; i++) {
	            	iArr[i] = Integer.parseInt(stringTokenizer.nextToken());
        		}
        		return iArr;
        	}
        } catch (RuntimeException e) {
			// A token that is not an int, such as the "a" in "1.a", ends up here with its
			// NumberFormatException as the cause.
			throw new IllegalArgumentException(StringConcat.surround(str, "Unable to parse HTTP flags version string: `", "`"), e);
        }
    }

    /**
     * The message is formatted only when arguments are given, so a message with a literal % and no
     * arguments passes through unchanged.
     */
    private static String formatLogMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(String.valueOf(str2)), e);
                str2 = str2 + " [" + TextUtils.join(", ", objArr) + "]";
            }
        }
        return StringConcat.join(str2, str, " : ");
    }
    
    public final String formatDateTime(Instant instant) {
        return DateUtils.formatDateTime((Context) this.state, instant.toEpochMilli(), 524304);
    }
    
    public final String formatLocalTime(Instant instant) {
    	LocalTime localTime = instant.atZone(ZoneId.systemDefault()).toLocalTime();
        if (DateFormat.is24HourFormat((Context) this.state)) {
            return PatternFormatter.formatTime(localTime, "", Locale.getDefault());
        }
        return PatternFormatter.formatTime(localTime, "", Locale.getDefault());
    }
    
    /** Spelling some callers use: the local time of day of {@code instant}. */
    public final String formatTime(Instant instant) {
        return formatLocalTime(instant);
    }

    /**
     * Both ends are formatted as local times of day and passed to the data_time_range string as
     * its two arguments; formatDateRange does the same with formatDateTime and data_date_range.
     */
    public final String formatTimeRange(Instant start, Instant end) {
        Object[] objArr = {formatLocalTime(start), formatLocalTime(end)};
        return ((Context) this.state).getString(R.string.data_time_range, objArr);
    }

    public final String formatDateRange(Instant start, Instant end) {
        Object[] objArr = {formatDateTime(start), formatDateTime(end)};
        return ((Context) this.state).getString(R.string.data_date_range, objArr);
    }
    
    /**
     * Database-session form: state is a session whose second element's first element gives the
     * source future. That future is mapped with DispatchFunction(query, 10); an
     * IllegalArgumentException from the source or from that mapping is handled by
     * ErrorMapperDispatch(8), and the outer transform with ErrorMapperDispatch(9) runs on
     * whichever value comes out.
     */
    public final FutureResult fetchEntries(SessionQuery query) {
        FutureResult futureResult = ((SqlDatabaseSession) ((SqlDatabaseSession) ((SqlDatabaseSession) state).second).first).getFutureResult();
		DispatchFunction dispatchFunction = new DispatchFunction(query, 10);
		InlineExecutor executor = InlineExecutor.INSTANCE;
		return Futures.transform(Futures.catching(Futures.transform(futureResult, dispatchFunction, executor),
				IllegalArgumentException.class,
				ErrorMapper.wrap(new ErrorMapperDispatch(8)),
				executor),
				ErrorMapper.wrap(new ErrorMapperDispatch(9)),
				executor);
    }

    public final void logError(String str, Object... objArr) {
        // The check comes first, so nothing is formatted when the tag is not loggable at that
        // level.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatLogMessage((String) state, str, objArr));
        }
    }

	public final void logErrorWithCause(Throwable th, String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatLogMessage((String) state, str, objArr), th);
        }
    }

	public final void logWarning(String str, Object... objArr) {
       if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatLogMessage((String) state, str, objArr));
        }
    }
	
	/**
	 * A read-only view rather than a copy: later changes to the map in state show through it.
	 */
	public final Map unmodifiableView() {
		return Collections.unmodifiableMap((Map) state);
	}
	
	public final ifx getSegment(int index) {
        return ((ifx[]) this.state)[index];
    }
    
	/**
	 * Reads a long packing two 30-bit fields, bits 30 to 59 and bits 0 to 29, and returns the
	 * upper field minus the lower one, modulo 2^30. For example, upper 5 and lower 3 give 2, while
	 * upper 1 and lower 0x3fffffff wrap around to 2.
	 */
	public final int computeSize() {
		long bits = ((ing) ((ifx) this.state).a_2).b.b;
		return (int) ((bits & 0xfffffffc0000000L) >> 30) - (int) (bits & 0x3fffffff) & 0x3fffffff;
	}
    
    /**
     * Retries until b() yields something other than the ing.a marker. On the marker it passes the
     * current value and stateValue.c() to segment.d, then reads the segment again; the loop never
     * sleeps.
     */
    public final Object blockingGet() {
        while (true) {
        	ifx segment = (ifx) this.state;
        	ing stateValue = (ing) segment.a_2;
            Object result = stateValue.b();
            if (result != ing.a) {
                return result;
            }
            segment.d(stateValue, stateValue.c());
        }
    }
    
	/**
	 * Uses the same retry loop, ending as soon as d() on the current value returns true.
	 */
	public final void waitUntilEmpty() {
	     ifx segment;
	     ing stateValue;
	     while (true) {
	        segment = (ifx) this.state;
	        stateValue = (ing) segment.a_2;
	        if (stateValue.d()) return;
	        segment.d(stateValue, stateValue.c());
	    }
	}
	
	/**
	 * The result of a(item) decides: 0 returns true, 1 retries after the same segment.d step, and
	 * any other code returns false.
	 */
	public final boolean removeIfPresent(Object item) {
    	while (true) {
            ifx segment = (ifx) this.state;
            ing stateValue = (ing) segment.a_2;
            int removeResult = stateValue.a(item);
            if (removeResult == 0) {
                return true;
            }
            if (removeResult != 1) {
                return false;
            }
            segment.d(stateValue, stateValue.c());
        }
    }
}
