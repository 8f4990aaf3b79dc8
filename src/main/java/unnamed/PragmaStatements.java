package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The PRAGMA settings applied on every open, each written without the PRAGMA keyword, for example
 * "auto_vacuum = INCREMENTAL".
 */
public final class PragmaStatements {
    public final List<String> statements = new ArrayList<>();
}
