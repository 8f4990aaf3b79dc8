package unnamed;

final class DataTypeValidator implements EnumVerifier {
    /**
     * A single shared instance. The private constructor below stops any other instance from being
     * made, so callers use INSTANCE.
     */
    static final EnumVerifier INSTANCE = new DataTypeValidator();
    private DataTypeValidator() {}

    /**
     * Returns true exactly for numbers 0 through 64, each of which has a DataType constant below.
     * Any other int leaves `type` null and gives false.
     */
    @Override
    public final boolean isInRange(int number) {
        // Starts null, so any number without a case reads as out of range.
        DataType type = null;
        // Worked trace: 21 selects HEART_RATE and returns true, while 65 or -1 matches no case and
        // returns false. No case throws, so any int is accepted as input.
        switch(number) {
            // 0 maps to DATA_TYPE_UNKNOWN, and it still counts as in range because the check only
            // asks whether a constant was found.
            case 0:
                type = DataType.DATA_TYPE_UNKNOWN;
                break;
            case 1:
                type = DataType.ACTIVE_CALORIES_BURNED;
                break;
            case 2:
                type = DataType.ACTIVE_TIME;
                break;
            case 3:
                type = DataType.ACTIVITY_EVENT;
                break;
            case 4:
                type = DataType.ACTIVITY_LAP;
                break;
            case 5:
                type = DataType.ACTIVITY_SESSION;
                break;
            case 6:
                type = DataType.BASAL_ENERGY_BURNED;
                break;
            case 7:
                type = DataType.BASAL_METABOLIC_RATE;
                break;
            case 8:
                type = DataType.BLOOD_GLUCOSE;
                break;
            case 9:
                type = DataType.BLOOD_PRESSURE;
                break;
            case 10:
                type = DataType.BODY_FAT;
                break;
            case 11:
                type = DataType.BODY_TEMPERATURE;
                break;
            case 12:
                type = DataType.BODY_WATER_MASS;
                break;
            case 13:
                type = DataType.BONE_MASS;
                break;
            case 14:
                type = DataType.CERVICAL_MUCUS;
                break;
            case 15:
                type = DataType.CERVICAL_POSITION;
                break;
            case 16:
                type = DataType.CYCLING_PEDALING_CADENCE;
                break;
            case 17:
                type = DataType.CYCLING_PEDALING_CADENCE_SERIES;
                break;
            case 18:
                type = DataType.DISTANCE;
                break;
            case 19:
                type = DataType.ELEVATION_GAINED;
                break;
            case 20:
                type = DataType.FLOORS_CLIMBED;
                break;
            case 21:
                type = DataType.HEART_RATE;
                break;
            case 22:
                type = DataType.HEART_RATE_SERIES;
                break;
            case 23:
                type = DataType.HEIGHT;
                break;
            case 24:
                type = DataType.HIP_CIRCUMFERENCE;
                break;
            case 25:
                type = DataType.HRV_DIFFERENTIAL_INDEX;
                break;
            case 26:
                type = DataType.HRV_RMSSD;
                break;
            case 27:
                type = DataType.HRV_S;
                break;
            case 28:
                type = DataType.HRV_SD2;
                break;
            case 29:
                type = DataType.HRV_SDANN;
                break;
            case 30:
                type = DataType.HRV_SDNN;
                break;
            case 31:
                type = DataType.HRV_SDNN_INDEX;
                break;
            case 32:
                type = DataType.HRV_SDSD;
                break;
            case 33:
                type = DataType.HRV_TINN;
                break;
            case 34:
                type = DataType.HYDRATION;
                break;
            case 35:
                type = DataType.LEAN_BODY_MASS;
                break;
            case 36:
                type = DataType.MENSTRUATION;
                break;
            case 37:
                type = DataType.NUTRITION;
                break;
            case 38:
                type = DataType.OVULATION_TEST;
                break;
            case 39:
                type = DataType.OXYGEN_SATURATION;
                break;
            case 40:
                type = DataType.POWER;
                break;
            case 41:
                type = DataType.POWER_SERIES;
                break;
            case 42:
                type = DataType.REPETITIONS;
                break;
            case 43:
                type = DataType.RESPIRATORY_RATE;
                break;
            case 44:
                type = DataType.RESTING_HEART_RATE;
                break;
            case 45:
                type = DataType.SEXUAL_ACTIVITY;
                break;
            case 46:
                type = DataType.SLEEP_SESSION;
                break;
            case 47:
                type = DataType.SLEEP_STAGE;
                break;
            case 48:
                type = DataType.SPEED;
                break;
            case 49:
                type = DataType.SPEED_SERIES;
                break;
            case 50:
                type = DataType.STEPS;
                break;
            case 51:
                type = DataType.STEPS_CADENCE;
                break;
            case 52:
                type = DataType.STEPS_CADENCE_SERIES;
                break;
            case 53:
                type = DataType.SWIMMING_STROKES;
                break;
            case 54:
                type = DataType.TOTAL_CALORIES_BURNED;
                break;
            case 55:
                type = DataType.VO2_MAX;
                break;
            case 56:
                type = DataType.WAIST_CIRCUMFERENCE;
                break;
            case 57:
                type = DataType.WEIGHT;
                break;
            case 58:
                type = DataType.WHEELCHAIR_PUSHES;
                break;
            // Numbers 59 to 64 do not follow the alphabetical order of 1 to 58. A value's number
            // can only be read from its case, not derived from its name.
            case 59:
                type = DataType.BASAL_BODY_TEMPERATURE;
                break;
            case 60:
                type = DataType.MENSTRUATION_PERIOD;
                break;
            case 61:
                type = DataType.SPOTTING;
                break;
            case 62:
                type = DataType.SKIN_TEMPERATURE;
                break;
            case 63:
                type = DataType.MINDFULNESS_SESSION;
                break;
            case 64:
                type = DataType.ACTIVITY_INTENSITY;
                break;
        }

        // Validity depends only on a match having been found. The chosen constant is not returned,
        // so callers learn only in-range or out-of-range.
        return type != null;
    }
}
