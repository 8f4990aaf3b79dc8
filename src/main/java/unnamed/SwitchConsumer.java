/*
 * A Consumer whose action is chosen by the integer kind given at construction. accept casts both
 * target and its argument to the types that kind expects, then adds to a list or builder, sets a
 * string field, binds or appends SQL, rebuilds a quota map, sends a parcel, or removes from a set.
 * Any kind outside 0 to 19 takes the default branch. A kind that does not match the target's type
 * fails with ClassCastException on the first accept, not at construction. andThen returns the
 * Consumer default composition for every kind.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import java.time.Duration;
import java.util.function.Consumer;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
    /**
     * Fixed at construction; cases 0 to 19 have their own branches, and every other value,
     * negative ones included, uses the default branch.
     */
    private final int kind;
    /**
     * Its expected type differs per kind: a list, set, builder, statement, remote proxy, quota
     * tracker or package name string.
     */
    public final Object target;
    public SwitchConsumer( Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override
    public final void accept(Object obj)
    {
        // Stays null unless case 2 converts a value; case 3 copies it when its argument is null,
        // so both send a null request for null input.
        ProtoParcelableRequest protoparcelablerequest = null;
        switch(kind)
        {
            default:
                // The UUID's string form is checked to be non-empty before it is added to the
                // builder's primary list; a null argument throws NullPointerException at toString
                // instead.
                UUID uuid = (UUID)obj;
                String s2 = uuid.toString();
                Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(s2), "Sample UID can not be null or empty");
                ((ImmListBuilder)((ContentRecordsBuilder)target).primary).add(s2);
                break;

            // Cases 17 to 19 feed a group, a row or a value into the same RecordAggregator.
            case 19: // '\023'
                ((RecordAggregator)target).addGroup((StatisticsRecord)obj);
                break;

            case 18:// '\022'
                ((RecordAggregator)target).addRow((Sample)obj);
                break;

            case 17:// '\021'
                ((RecordAggregator)target).addValue((IntervalData)obj);
                break;

            case 16:// '\020'
                // Adds the change to the settings state's entries collection.
                DataChange datachange = (DataChange)obj;
                ((SettingsState)target).entries.add(datachange);
                break;

            case 15:// '\017'
                Map.Entry entry = (Map.Entry)obj;
                // Each map entry becomes one putSubtypes call, with the key as the field and the
                // value as the list.
                NamedField2 namedfield2 = (NamedField2)entry.getKey();
                List list = (List)entry.getValue();
                ((IntervalDataBuilder)target).putSubtypes(namedfield2, list);
                break;

            case 14:// '\016'
                // Cases 14 and 12 add the value unchanged to an ImmListBuilder, while case 13 adds
                // it to a DataSeriesBuilder.
                UUID uuid1 = (UUID)obj;
                ((ImmListBuilder)target).add(uuid1);
                break;

            case 13:// '\r'
                SeriesStatistics seriesstatistics1 = (SeriesStatistics)obj;
                ((DataSeriesBuilder)target).addValue(seriesstatistics1);
                break;

            case 12:// '\f'
                SeriesStatistics seriesstatistics = (SeriesStatistics)obj;
                ((ImmListBuilder)target).add(seriesstatistics);
                break;

            case 11:// '\013'
                // Cases 9, 10 and 11 each set a different string field of the holder; a null
                // argument is stored as is.
                String s1 = (String)obj;
                ((StringHolder)target).extraValue = s1;
                break;

            case 10:// '\n'
                String s = (String)obj;
                ((StringHolder)target).primaryValue = s;
                break;

            case 9:// '\t'
                String s3 = (String)obj;
                ((StringHolder)target).secondaryValue = s3;
                break;

            case 8:// '\b'
                // Cases 7 and 8 both bind the string to parameter index 3 of the statement.
                String s4 = (String)obj;
                ((SqlStatement)target).bindString(3, s4);
                break;

            case 7:// '\007'
                String s5 = (String)obj;
                ((SqlStatement)target).bindString(3, s5);
                break;

            case 6:// '\006'
                // Here target is the package name. It must be non-empty or checkState fails before
                // any SQL is appended. The clause and its bound argument are added in that order,
                // so the placeholder receives this value.
                SqlDatabaseSession sqldatabasesession = (SqlDatabaseSession)obj;
                Object s6 = target;
                Duration duration = ApplicationInfoTable.historicAccessDuration;
                Preconditions2.checkState(!TextUtils.isEmpty((CharSequence)s6));
                sqldatabasesession.appendString(" WHERE package_name IS ?");
                sqldatabasesession.addString((String)s6);
                break;

            case 5:// '\005'
                // Same clause as case 6 but without the emptiness check, so the string in target
                // is bound as is.
                SqlDatabaseSession sqldatabasesession1 = (SqlDatabaseSession)obj;
                Duration duration1 = ApplicationInfoTable.historicAccessDuration;
                sqldatabasesession1.appendString(" WHERE package_name IS ?");
                sqldatabasesession1.addString((String)target);
                break;

            // Rebuilds the quota map for one key. For each of the eight quotas whose bit is set in
            // presenceBits, the sample is kept only if its startTime equals the tracker's
            // windowStart for that quota. Example: presenceBits 0x05 checks only
            // READS_PER_24H_FOREGROUND (bit 1) and READS_PER_15M_FOREGROUND (bit 4), and the other
            // six quotas are skipped.
            case 4:// '\004'
                Map.Entry entry1 = (Map.Entry)obj;
                String s8 = (String)entry1.getKey();
                QuotaUsageEntry usage = (QuotaUsageEntry)entry1.getValue();
                // The new map replaces whatever the tracker held for the key, and it is empty when
                // no sample matches.
                EnumMap enummap = new EnumMap(RateQuota.class);
                if((4 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample16 = usage.readsPer15mForeground;
                    // A missing sample is replaced by DEFAULT_INSTANCE, so a set bit with no
                    // sample is compared using the default's startTime.
                    if(sensorsample16 == null)
                        sensorsample16 = SensorSample.DEFAULT_INSTANCE;
                    long l16 = sensorsample16.startTime;
                    RateQuota ratequota = RateQuota.READS_PER_15M_FOREGROUND;
                    if(l16 == ((QuotaTracker)target).windowStart(ratequota))
                        enummap.put(ratequota, sensorsample16);
                }
                if((1 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample15 = usage.readsPer24hForeground;
                    if(sensorsample15 == null)
                        sensorsample15 = SensorSample.DEFAULT_INSTANCE;
                    long l15 = sensorsample15.startTime;
                    RateQuota ratequota1 = RateQuota.READS_PER_24H_FOREGROUND;
                    if(l15 == ((QuotaTracker)target).windowStart(ratequota1))
                        enummap.put(ratequota1, sensorsample15);
                }
                if((0x40 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample14 = usage.writesPer15mForeground;
                    if(sensorsample14 == null)
                        sensorsample14 = SensorSample.DEFAULT_INSTANCE;
                    long l14 = sensorsample14.startTime;
                    RateQuota ratequota2 = RateQuota.WRITES_PER_15M_FOREGROUND;
                    if(l14 == ((QuotaTracker)target).windowStart(ratequota2))
                        enummap.put(ratequota2, sensorsample14);
                }
                if((0x10 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample13 = usage.writesPer24hForeground;
                    if(sensorsample13 == null)
                        sensorsample13 = SensorSample.DEFAULT_INSTANCE;
                    long l13 = sensorsample13.startTime;
                    RateQuota ratequota3 = RateQuota.WRITES_PER_24H_FOREGROUND;
                    if(l13 == ((QuotaTracker)target).windowStart(ratequota3))
                        enummap.put(ratequota3, sensorsample13);
                }
                if((8 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample12 = usage.readsPer15mBackground;
                    if(sensorsample12 == null)
                        sensorsample12 = SensorSample.DEFAULT_INSTANCE;
                    long l12 = sensorsample12.startTime;
                    RateQuota ratequota4 = RateQuota.READS_PER_15M_BACKGROUND;
                    if(l12 == ((QuotaTracker)target).windowStart(ratequota4))
                        enummap.put(ratequota4, sensorsample12);
                }
                if((2 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample11 = usage.readsPer24hBackground;
                    if(sensorsample11 == null)
                        sensorsample11 = SensorSample.DEFAULT_INSTANCE;
                    long l11 = sensorsample11.startTime;
                    RateQuota ratequota5 = RateQuota.READS_PER_24H_BACKGROUND;
                    if(l11 == ((QuotaTracker)target).windowStart(ratequota5))
                        enummap.put(ratequota5, sensorsample11);
                }
                if((0x80 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample10 = usage.writesPer15mBackground;
                    if(sensorsample10 == null)
                        sensorsample10 = SensorSample.DEFAULT_INSTANCE;
                    long l10 = sensorsample10.startTime;
                    RateQuota ratequota6 = RateQuota.WRITES_PER_15M_BACKGROUND;
                    if(l10 == ((QuotaTracker)target).windowStart(ratequota6))
                        enummap.put(ratequota6, sensorsample10);
                }
                if((0x20 & usage.presenceBits) != 0)
                {
                    SensorSample sensorsample9 = usage.writesPer24hBackground;
                    if(sensorsample9 == null)
                        sensorsample9 = SensorSample.DEFAULT_INSTANCE;
                    long l9 = sensorsample9.startTime;
                    RateQuota ratequota7 = RateQuota.WRITES_PER_24H_BACKGROUND;
                    if(l9 == ((QuotaTracker)target).windowStart(ratequota7))
                        enummap.put(ratequota7, sensorsample9);
                }
                ((QuotaTracker)target).quotasByKey.put(s8, enummap);
                break;

            case 3:// '\003'
                TypedValue typedvalue1 = (TypedValue)obj;
                ProtoParcelableRequest protoparcelablerequest2;
                // A null value skips conversion, and the null request is still written into the
                // parcel.
                if(typedvalue1 != null)
                    protoparcelablerequest2 = Converters.toParcelableRequest(typedvalue1);
                else
                    protoparcelablerequest2 = protoparcelablerequest;
                Remote proxy1 = (Remote)target;
                Parcel parcel1 = proxy1.obtainParcel();
                ParcelWriter.writeTyped(parcel1, protoparcelablerequest2);
                // The parcel is obtained from and sent through the same proxy with transaction
                // code 2, exactly as in case 2.
                proxy1.transact(2, parcel1);
                break;

            case 2:// '\002'
                TypedValue typedvalue = (TypedValue)obj;
                if(typedvalue != null)
                    protoparcelablerequest = Converters.toParcelableRequest(typedvalue);
                Remote proxy = (Remote)target;
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeTyped(parcel, protoparcelablerequest);
                proxy.transact(2, parcel);
                break;

            case 1:// '\001'
                // Removing a group that is not in the set leaves the set unchanged.
                PermissionGroup permissiongroup = (PermissionGroup)obj;
                ((HashSet)target).remove(permissiongroup);
                break;

            case 0:// '\0'
                // Appends the entry to the target list in call order.
                RecentDataAccessEntry recentdataaccessentry = (RecentDataAccessEntry)obj;
                ((List)target).add(recentdataaccessentry);
                break;
        }
    }

    /**
     * Every case returns the Consumer default, so the result runs this accept and then the given
     * consumer's; a null consumer throws NullPointerException.
     */
    public final Consumer andThen(Consumer consumer)
    {
        switch(kind)
        {
            default:
                return Consumer.super.andThen(consumer);

            case 10: // '\n'
                return Consumer.super.andThen(consumer);

            case 9: // '\t'
                return Consumer.super.andThen(consumer);

            case 8: // '\b'
                return Consumer.super.andThen(consumer);

            case 7: // '\007'
                return Consumer.super.andThen(consumer);

            case 6: // '\006'
                return Consumer.super.andThen(consumer);

            case 5: // '\005'
                return Consumer.super.andThen(consumer);

            case 4: // '\004'
                return Consumer.super.andThen(consumer);

            case 3: // '\003'
                return Consumer.super.andThen(consumer);

            case 2: // '\002'
                return Consumer.super.andThen(consumer);

            case 1: // '\001'
                return Consumer.super.andThen(consumer);

            case 0: // '\0'
                return Consumer.super.andThen(consumer);

            case 11: // '\013'
                return Consumer.super.andThen(consumer);

            case 12: // '\f'
                return Consumer.super.andThen(consumer);

            case 13: // '\r'
                return Consumer.super.andThen(consumer);

            case 14: // '\016'
                return Consumer.super.andThen(consumer);

            case 15: // '\017'
                return Consumer.super.andThen(consumer);

            case 16: // '\020'
                return Consumer.super.andThen(consumer);

            case 17: // '\021'
                return Consumer.super.andThen(consumer);

            case 18: // '\022'
                return Consumer.super.andThen(consumer);

            case 19: // '\023'
                return Consumer.super.andThen(consumer);
        }
    }
}
