/*
 * Builds two fixed lookup tables when the class loads: a map from five display names to series
 * type definitions, and a reverse map from each definition's getName() result back to its display
 * name. getName reads the reverse map and falls back to the definition's own name, while hasName
 * reports whether a mapping exists.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataTypeNames {
    public static final Map namesToTypes;
    private static final Map typesToNames;

    static {
        KeyValue[] pairs = new KeyValue[5];
        SeriesKey heartRate = SeriesDataTypes.floatType;
        pairs[0] = new KeyValue("HeartRate", heartRate);
        SeriesType cyclingPedalingCadence = SeriesDataTypes.intType;
        pairs[1] = new KeyValue("CyclingPedalingCadence", cyclingPedalingCadence);
        SeriesType power = SeriesDataTypes.stringType;
        pairs[2] = new KeyValue("Power", power);
        SeriesType speed = SeriesDataTypes.longType;
        pairs[3] = new KeyValue("Speed", speed);
        SeriesType stepsCadence = SeriesDataTypes.shortType;
        pairs[4] = new KeyValue("StepsCadence", stepsCadence);
        namesToTypes = CollectionUtils.toMap(pairs);

        // Reverse lookup: data type name -> key in namesToTypes
        Iterable entries = namesToTypes.entrySet();
        // The reverse table is sized from the entry count but never below 16. If two definitions
        // report the same getName(), the later put replaces the earlier display name.
        int capacity = CollectionUtils.capacityFor(CollectionUtils.sizeOf(entries));
        Map map = new LinkedHashMap(Math.max(capacity, 16));
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            map.put(((DataTypeDefinition) entry.getValue()).getName(), (String) entry.getKey());
        }
        typesToNames = map;
    }

    public static final String getName(DataTypeDefinition dataType) {
        Map names = DataTypeNames.typesToNames;
        if (names.containsKey(dataType.getName())) {
            Object value = names.get(dataType.getName());
            // getClass acts as a null check, so a null stored name throws NullPointerException
            // instead of being returned.
            value.getClass();
            return (String) value;
        }
        return dataType.getName();
    }

    public static final boolean hasName(DataTypeDefinition dataType) {
        return typesToNames.containsKey(dataType.getName());
    }
}
