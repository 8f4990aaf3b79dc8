/*
 * A single EnumVerifier class serves many enums. Each shared instance carries an id, and isInRange
 * switches on it to pick which lookup decides whether an int is a known value. Message classes
 * pick an instance by constant: AutoDeleteConfig uses VERIFIER_5 and AutoDeleteState uses
 * VERIFIER_0. An instance's meaning is therefore fixed by its id, and changing an id changes what
 * every user of that constant accepts.
 */
package unnamed;

public final class AutoDeleteRangeVerifier implements EnumVerifier {
    public static final EnumVerifier VERIFIER_20;
    public static final EnumVerifier VERIFIER_19;
    public static final EnumVerifier VERIFIER_18;
    public static final EnumVerifier VERIFIER_17;
    public static final EnumVerifier VERIFIER_16;
    public static final EnumVerifier VERIFIER_15;
    public static final EnumVerifier VERIFIER_14;
    public static final EnumVerifier VERIFIER_13;
    public static final EnumVerifier VERIFIER_12;
    public static final EnumVerifier VERIFIER_11;
    public static final EnumVerifier VERIFIER_10;
    public static final EnumVerifier VERIFIER_9;
    public static final EnumVerifier VERIFIER_8;
    public static final EnumVerifier VERIFIER_7;
    public static final EnumVerifier VERIFIER_6;
    public static final EnumVerifier VERIFIER_5;
    public static final EnumVerifier VERIFIER_4;
    public static final EnumVerifier VERIFIER_3;
    public static final EnumVerifier VERIFIER_2;
    public static final EnumVerifier VERIFIER_1;
    static final EnumVerifier VERIFIER_0;
    /**
     * Set at construction and never changed; it selects the branch of isInRange.
     */
    private final int id;

    static  {
        VERIFIER_20 = new AutoDeleteRangeVerifier(20);
        VERIFIER_19 = new AutoDeleteRangeVerifier(19);
        VERIFIER_18 = new AutoDeleteRangeVerifier(18);
        VERIFIER_17 = new AutoDeleteRangeVerifier(17);
        VERIFIER_16 = new AutoDeleteRangeVerifier(16);
        VERIFIER_15 = new AutoDeleteRangeVerifier(15);
        VERIFIER_14 = new AutoDeleteRangeVerifier(14);
        VERIFIER_13 = new AutoDeleteRangeVerifier(13);
        VERIFIER_12 = new AutoDeleteRangeVerifier(12);
        VERIFIER_11 = new AutoDeleteRangeVerifier(11);
        VERIFIER_10 = new AutoDeleteRangeVerifier(10);
        VERIFIER_9 = new AutoDeleteRangeVerifier(9);
        VERIFIER_8 = new AutoDeleteRangeVerifier(8);
        VERIFIER_7 = new AutoDeleteRangeVerifier(7);
        VERIFIER_6 = new AutoDeleteRangeVerifier(6);
        VERIFIER_5 = new AutoDeleteRangeVerifier(5);
        VERIFIER_4 = new AutoDeleteRangeVerifier(4);
        VERIFIER_3 = new AutoDeleteRangeVerifier(3);
        VERIFIER_2 = new AutoDeleteRangeVerifier(2);
        VERIFIER_1 = new AutoDeleteRangeVerifier(1);
        VERIFIER_0 = new AutoDeleteRangeVerifier(0);
    }

    /**
     * Private, so the 21 constants above are the only instances.
     */
    private AutoDeleteRangeVerifier(int id) {
        this.id = id;
    }

    /**
     * Several ids share a check: 1, 7, 8, 11 and 16 all call checkType; 2, 15 and 17 call
     * checkCode; 6, 12 and 20 call checkMode. Lookups that return an int count as valid when
     * nonzero, and those that return an object count as valid when non-null.
     */
    @Override
    public final boolean isInRange(int i) {
        switch(this.id) {
            case 0: {
                // Accepts 0 to 3, the AutoDeleteRange numbers; 4 gives null and fails.
                return AutoDeleteRange.forNumber(i) != null;
            }
            case 1: {
                return ContextLookup.checkType(i);
            }
            case 2: {
                return ContextLookup.checkCode(i);
            }
            case 3: {
                return ContextLookup.checkLevel(i);
            }
            case 4: {
                return IntervalUtils.toLayoutType(i) != 0;
            }
            case 5: {
                // Accepts the health data type codes and is used for both lists of
                // AutoDeleteConfig.
                return HealthDataType.fromCode(i) != null;
            }
            case 6: {
                return ContextLookup.checkMode(i);
            }
            case 7: {
                return ContextLookup.checkType(i);
            }
            case 8: {
                return ContextLookup.checkType(i);
            }
            case 9: {
                return ContextLookup.checkState(i) != 0;
            }
            case 10: {
                return ContextLookup.checkSource(i) != 0;
            }
            case 11: {
                return ContextLookup.checkType(i);
            }
            case 12: {
                return ContextLookup.checkMode(i);
            }
            case 13: {
                return ContextLookup.checkState(i) != 0;
            }
            case 14: {
                return ContextLookup.checkKind(i);
            }
            case 15: {
                return ContextLookup.checkCode(i);
            }
            case 16: {
                return ContextLookup.checkType(i);
            }
            case 17: {
                return ContextLookup.checkCode(i);
            }
            case 18: {
                return ContextLookup.checkSource(i) != 0;
            }
            case 19: {
                return ContextLookup.checkKind(i);
            }
            // Any id above 19, here only VERIFIER_20, falls through to checkMode.
            default: {
                return ContextLookup.checkMode(i);
            }
        }
    }
}
