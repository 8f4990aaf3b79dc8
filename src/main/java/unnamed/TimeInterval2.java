/*
 * An immutable start and end pair used as a value: the constructor rejects null for either
 * instant, and equality, hash code and text form all use both.
 */
package unnamed;

import java.time.Instant;

final class TimeInterval2
{
    public final Instant startTime;
    public final Instant endTime;

    public TimeInterval2(Instant start, Instant end)
    {
        // A null start or end gives a NullPointerException naming the field. The constructor does
        // not check that start precedes end.
        if (start == null)
        {
            throw new NullPointerException("Null startTime");
        } else
        {
            startTime = start;
            if (end == null)
            {
                throw new NullPointerException("Null endTime");
            } else
            {
                endTime = end;
                return;
            }
        }
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof TimeInterval2)
        {
            TimeInterval2 other = (TimeInterval2) obj;
            return startTime.equals(other.startTime) && endTime.equals(other.endTime);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // Mixes the start hash with a fixed constant and multiplier, then XORs in the end hash.
        // Equal intervals therefore hash alike.
        return (startTime.hashCode() ^ 0xf4243) * 1000003 ^ endTime.hashCode();
    }

    public final String toString()
    {
        return "TimeInterval{startTime=" + startTime.toString() +
                ", endTime=" + endTime.toString() + "}";
    }

    // Not supported; always fails.
    public TimeInterval2()
    {
        throw null;
    }
}
