package unnamed;

import java.util.List;

/**
 * Implemented by IntervalSeries and SeriesSession to expose their segment lists.
 */
public interface HasSegments {
    public List getSegments();
}
