/*
 * Renders an interval record as a multi-line, indented listing with one field per line, and
 * inherits all storage, equality and hashing from IntervalData2. Each value's own toString output
 * is passed through indentedString, which pushes any line breaks inside it right to that value's
 * nesting level. The two maps are expanded entry by entry, and each list inside subtypeDataLists
 * is expanded element by element, at deeper levels.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of {@link IntervalData2} overrides {@link #toString()} to pretty print each
 * subfield.
 */
final class IntervalDataPrettyPrinter extends IntervalData2 {

  /**
   * Returns two spaces per level, so level 3 gives six spaces; a level of zero or less gives an
   * empty string.
   */
  private static String indent(int level) {
    StringBuilder indentBuilder = new StringBuilder();
    for (int i = 0; i < level; i++) {
      indentBuilder.append("  ");
    }
    return indentBuilder.toString();
  }

  private static String indentedString(Object object, int level) {
    // A null value prints as the text null instead of throwing.
    if (object == null) {
      return "null";
    }

    String str = object.toString();
    // Only continuation lines get indented, because the caller has already indented the first
    // line. For example, "a\nb" at level 2 becomes "a\n    b".
    return str.replace("\n", "\n" + indent(level));
  }

  public IntervalDataPrettyPrinter(
          IntervalDataType dataType,
          Instant startTime,
          Instant endTime,
          SleepSubtypeSchema valuesBlob,
          ImmutableMap longValuesAsDouble,
          ApplicationId dataOrigin,
          ZoneOffset startZoneOffset,
          ZoneOffset endZoneOffset,
          String timezoneId,
          Instant updateTime,
          long rowId,
          ImmutableMap subtypeDataLists) {
    super(
            dataType,
            startTime,
            endTime,
            valuesBlob,
            longValuesAsDouble,
            dataOrigin,
            startZoneOffset,
            endZoneOffset,
            timezoneId,
            updateTime,
            rowId,
            subtypeDataLists);
  }

  @Override
  public final String toString() {
    String dataType = indentedString(getDataType(), 1);
    String startTime = indentedString(getStartTime(), 1);
    String endTime = indentedString(getEndTime(), 1);
    String valuesBlob = indentedString(getValuesBlob(), 1);
    StringBuilder longValuesAsDoubleBuilder = new StringBuilder();
    longValuesAsDoubleBuilder.append("{");
    // Set once any entry is written, so a non-empty map closes on its own line at level 1 while an
    // empty map prints as {}.
    boolean isNotEmpty = false;
    // Each entry starts a new line indented to level 2 and ends with a comma, the last entry
    // included.
    for (Map.Entry entry : (Set<Map.Entry>) getLongValuesAsDouble().entrySet()) {
      isNotEmpty = true;
      longValuesAsDoubleBuilder.append("\n");
      longValuesAsDoubleBuilder.append(indent(2));
      longValuesAsDoubleBuilder.append(indentedString(entry.getKey(), 2));
      longValuesAsDoubleBuilder.append(": ");
      longValuesAsDoubleBuilder.append(indentedString(entry.getValue(), 2));
      longValuesAsDoubleBuilder.append(",");
    }
    if (isNotEmpty) {
      longValuesAsDoubleBuilder.append("\n");
      longValuesAsDoubleBuilder.append(indent(1));
    }
    longValuesAsDoubleBuilder.append("}");
    String longValuesAsDouble = longValuesAsDoubleBuilder.toString();
    String dataOrigin = indentedString(getDataOrigin(), 1);
    String startZoneOffset = indentedString(getStartZoneOffset(), 1);
    String endZoneOffset = indentedString(getEndZoneOffset(), 1);
    String timezoneId = indentedString(getTimeZoneId(), 1);
    String updateTime = indentedString(getUpdateTime(), 1);
    long rowId = getRowId();

    StringBuilder subtypeDataListsBuilder = new StringBuilder();
    subtypeDataListsBuilder.append("{");
    // Reset before it is reused for the second map.
    isNotEmpty = false;
    for (Map.Entry entry : (Set<Map.Entry>) getSubtypeDataLists().entrySet()) {
      isNotEmpty = true;
      subtypeDataListsBuilder.append("\n");
      subtypeDataListsBuilder.append(indent(2));
      subtypeDataListsBuilder.append(indentedString(entry.getKey(), 2));
      subtypeDataListsBuilder.append(": ");

      // A value that is not a Collection fails here with ClassCastException, and the loop below
      // fails the same way on an element that is not a TimeSpanSource; a null value prints as
      // null.
      Collection timespans = (Collection) entry.getValue();
      String timespansStr;
      if (timespans == null) {
        timespansStr = "null";
      } else {
        StringBuilder timespanBuilder = new StringBuilder();
        timespanBuilder.append("[");
        boolean isNotEmptyDataList = false;
        // Each element gets its own line at level 3; a non-empty list closes at level 2 and an
        // empty one prints as [].
        for (TimeSpanSource timespan : (Collection<TimeSpanSource>) timespans) {
          isNotEmptyDataList = true;
          timespanBuilder.append("\n");
          timespanBuilder.append(indent(3));
          timespanBuilder.append(indentedString(timespan, 3));
          timespanBuilder.append(",");
        }
        if (isNotEmptyDataList) {
          timespanBuilder.append("\n");
          timespanBuilder.append(indent(2));
        }
        timespanBuilder.append("]");
        timespansStr = timespanBuilder.toString();
      }
      subtypeDataListsBuilder.append(timespansStr);
      subtypeDataListsBuilder.append(",");
    }
    if (isNotEmpty) {
      subtypeDataListsBuilder.append("\n");
      subtypeDataListsBuilder.append(indent(1));
    }
    subtypeDataListsBuilder.append("}");
    String subtypeDataLists = subtypeDataListsBuilder.toString();

    // Top-level fields get one level of indent from the literal two spaces. The time zone id is
    // labelled uid, and every field line, the last one included, ends with a comma before the
    // closing brace.
    return new StringBuilder()
            .append("IntervalData").append(" {\n")
            .append("  dataType = ").append(dataType).append(",\n")
            .append("  startTime = ").append(startTime).append(",\n")
            .append("  endTime = ").append(endTime).append(",\n")
            .append("  valuesBlob = ").append(valuesBlob).append(",\n")
            .append("  longValuesAsDouble = ").append(longValuesAsDouble).append(",\n")
            .append("  dataOrigin = ").append(dataOrigin).append(",\n")
            .append("  startZoneOffset = ").append(startZoneOffset).append(",\n")
            .append("  endZoneOffset = ").append(endZoneOffset).append(",\n")
            .append("  uid = ").append(timezoneId).append(",\n")
            .append("  updateTime = ").append(updateTime).append(",\n")
            .append("  rowId = ").append(rowId).append(",\n")
            .append("  subtypeDataLists = ").append(subtypeDataLists).append(",\n")
            .append("}")
            .toString();
  }
}
