/*
 * An interval data type that also declares the longest interval it accepts.
 */
package unnamed;

import java.time.Duration;

public interface IntervalDataType extends ExtendedDataType, ApplicationInfo2 {
    public abstract Duration maxDuration();
}
