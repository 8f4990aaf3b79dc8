package unnamed;

import java.util.Map;

/** The text values of a stored record: enum-like string values and free string fields. */
public interface RecordView {
    Map getStringValues();

    Map getStringFields();
}
