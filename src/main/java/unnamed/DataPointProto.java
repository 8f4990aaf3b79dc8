package unnamed;

/**
 * One record on the wire. Values are keyed by field name; series samples go in subValues.
 */
public final class DataPointProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataPointProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public DataTypeProto dataType;
    /** Bit 2. */
    public String uid;
    /** Bit 4. */
    public String clientId;
    /** Bit 8: the data origin. */
    public DataFilterProto applicationId;
    /** Bit 0x10. */
    public long clientVersion;
    /** Bit 0x20. */
    public long updateTimeMillis;
    /** Bit 0x40. */
    public long instantTimeMillis;
    /** Bit 0x80. */
    public long startTimeMillis;
    /** Bit 0x100. */
    public long endTimeMillis;
    /** Bit 0x200. */
    public int zoneOffsetSeconds;
    /** Bit 0x400. */
    public int startZoneOffsetSeconds;
    /** Bit 0x800. */
    public int endZoneOffsetSeconds;
    /** Field name to DataValue. */
    public MapFieldLite values;
    /** Series samples, each a DataPointProto. */
    public ProtobufList subValues;
    /** The device the record was recorded on; null where the client gave none. */
    public DeviceProto device;
    /** The recording method (a code; 0 for unknown). */
    public int recordingMethod;
    public int bitField0;

    private DataPointProto() {
        this.uid = "";
        this.clientId = "";
        this.values = MapFieldLite.EMPTY_MAP_FIELD;
        this.subValues = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""}
                );
            }
            case 3: {
                return new DataPointProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataPointProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        DataPointProto instance = new DataPointProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataPointProto.class, instance);
    }
}
