/*
 * Runs one of many small actions on target for each accepted value, chosen by switchingField. The
 * actions cover adding UUID strings to ContentRecordsBuilder lists, setting builder fields,
 * appending time conditions or change-log filters to SQL, putting subtype entries, dispatching
 * events and setting a status.
 */
package unnamed;

import java.time.Instant;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class SwitchConsumer2 implements Consumer {  
  public final Object target;
  /**
   * Fixed at construction, so one instance always performs the same action.
   */
  private final int switchingField;

  public SwitchConsumer2(Object target, int switchingField) {
    this.switchingField = switchingField;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch (switchingField) {
      case 0: { 
        // A null UUID fails at toString before reaching the check.
        String rid = ((UUID) arg).toString();
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(rid), "Series UID can not be null or empty");
        ((ImmListBuilder) ((ContentRecordsBuilder) target).tertiary).add(rid);
        break;
        }
      case 1: {
        String rid = ((UUID) arg).toString();
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(rid), "Interval UID can not be null or empty");
        ((ImmListBuilder) ((ContentRecordsBuilder) target).secondary).add(rid);
        break;
        }
      case 2: ((SampleSeriesBuilder) target).uid = ((String) arg); break;
      case 3: ((IntervalSummaryBuilder) target).label = ((String) arg); break;
      case 4: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "start_time", (Instant) arg);
        break;
        }
      case 5: {
        Map.Entry<NamedField2, List> o = (Map.Entry<NamedField2, List>) arg;
        NamedField2 key = o.getKey();
        List values = o.getValue();
        ((IntervalDataBuilder) target).putSubtypes(key, values);
        break;
        }
      case 6: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "start_time", (Instant) arg);
        break;
        }
      case 7: ((SeriesRecordBuilder) target).label = ((String) arg); break;
      case 8: ((AbstractSeriesBuilder) target).addRecord(((WithRowRef) arg).data); break;
      case 9: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "instant_time", (Instant) arg);
        break;
        }
      case 10: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "start_time", (Instant) arg);
        break;
        }
      case 11: {
        Map.Entry<NamedField2, List> o = (Map.Entry<NamedField2, List>) arg;
        NamedField2 key = o.getKey();
        List values = o.getValue();
        ((IntervalDataBuilder) target).putSubtypes(key, values);
        break;
        }
      case 12: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "instant_time", (Instant) arg);
        break;
        }
      case 13: { 
        Converters.addInstantCondition((SqlDatabaseSession) target, "start_time", (Instant) arg);
        break;
        }
      case 14: { 
        // size() selects the origin filter: 0 throws NullPointerException, 1 appends an equality
        // test on ChangeLog.origin_node_id, and 2 appends an inequality test that also accepts
        // NULL. For example, size 2 gives kind - 1 = 1 and the second clause. key() then supplies
        // the placeholder's value.
        QueryResultSummary builder = (QueryResultSummary) arg;
        int kind = builder.size();
        if (kind == 0) {
          throw new NullPointerException();
        }
        switch (kind - 1) {
          case 0: ((SqlDatabaseSession) target).appendString(" AND (ChangeLog.origin_node_id=?)"); break;
          case 1: ((SqlDatabaseSession) target).appendString(" AND (ChangeLog.origin_node_id!=? OR ChangeLog.origin_node_id IS NULL)"); break;
          default: break;
        }
        String key = builder.key();
        ((SqlDatabaseSession) target).addString(key);
        break;
        }
      case 15: { 
        SqlDatabaseSession _this = (SqlDatabaseSession) target;
        int i = ((Integer) arg);
        // The limit is passed as a string argument; for example, 50 appends " LIMIT ?" with "50".
        _this.appendString(" LIMIT ?");
        _this.addString(Integer.toString(i));
        break;
        }
      case 16: EventDispatcher.dispatch((EventSink) target, (PreparedEvent) arg); break;
      // Any selector above 16 sets the status on an Attributes target.
      default: ((Attributes) target).status = ((EventStatus) arg); break;
    }
    }
}
