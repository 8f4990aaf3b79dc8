package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Two parallel lists: ids and, at the same positions, their values as strings. */
public final class IdValueLists {
    public final List ids = new ArrayList();
    public final List values = new ArrayList();
}
