package unnamed;

final class AutoDeleteDescriptor {
    static final bya DESCRIPTOR;

    static  {
        hpd fieldType = hpd.STRING;
        hpd fieldType2 = hpd.MESSAGE;
        AutoDeleteConfig autoDeleteConfig = AutoDeleteConfig.DEFAULT_INSTANCE;
        DESCRIPTOR = new bya(fieldType, "", fieldType2, autoDeleteConfig);
    }
}
