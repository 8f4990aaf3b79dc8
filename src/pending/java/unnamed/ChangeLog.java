package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The data changes collected for one changes read, in the order they were added. */
public final class ChangeLog {
    public final List<DataChange> entries = new ArrayList<>();
}
