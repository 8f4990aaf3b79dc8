/*
 * Immutable holder of three non-null strings, time, title and value, whose equals and hashCode
 * depend only on those strings.
 */
package unnamed;

public final class SeriesValueItem
{
    public final String time;
    public final String title;
    public final String value;

    /**
     * Checks time, then title, then value, and throws NullPointerException for the first null
     * found. When several are null, only the earliest is reported.
     */
    public SeriesValueItem(final String s, final String s2, final String s3)
    {
        if (s != null)
        {
            this.time = s;
            if (s2 != null)
            {
                this.title = s2;
                if (s3 != null)
                {
                    this.value = s3;
                    return;
                }
                else
                {
                    throw new NullPointerException("");
                }
            }
            else
            {
                throw new NullPointerException("Null title");
            }
        }
        else
        {
            throw new NullPointerException("Null time");
        }
    }

    @Override
    public final boolean equals(final Object o)
    {
        boolean b2 = true;
        // Equal only to another SeriesValueItem whose three strings are all equal, compared in
        // field order.
        if (o == this)
        {
            return true;
        }
        else if (o instanceof SeriesValueItem)
        {
            final SeriesValueItem seriesValueItem = (SeriesValueItem)o;
            if (!this.time.equals(seriesValueItem.time) || !this.title.equals(seriesValueItem.title) || !this.value.equals(seriesValueItem.value))
            {
                b2 = false;
            }
            return b2;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Mixes the three string hashes in field order: each step multiplies by 1000003 and XORs
        // in the next field's hash, and int overflow wraps. Equal items always hash alike, because
        // equals compares the same three fields.
        return ((this.time.hashCode() ^ 0xF4243) * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.value.hashCode();
    }

    @Override
    public final String toString()
    {
        final String time = this.time;
        final String title = this.title;
        final String value = this.value;
        final StringBuilder sb = new StringBuilder();
        sb.append("SeriesValueItem{time=");
        sb.append(time);
        sb.append(", title=");
        sb.append(title);
        sb.append("");
        sb.append(value);
        sb.append("}");
        return sb.toString();
    }

    /**
     * throw null raises a NullPointerException, so this constructor never yields an instance.
     */
    public SeriesValueItem()
    {
        throw null;
    }
}
