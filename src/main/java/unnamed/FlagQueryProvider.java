/*
 * Each call works out a Boolean: evaluate casts the shared source to the provider type that
 * matches the mode and reads one enabled state from it. Most modes call isEnabled on the object
 * the provider's getFlags returns. Modes 6, 9, 11 to 14 and 17 to 19, and the default branch, take
 * an ActionsController from that flags object's flagStore provider and look up a flag by namespace
 * and id. Modes 8 and 9 share one provider type, as do 12 to 14, and 16 to 19 with the default.
 * get and isEnabled both return evaluate's result, boxed for get and unboxed for isEnabled.
 */
package unnamed;

// Reads one boolean flag; the mode selects which provider and flag.
public final class FlagQueryProvider implements Factory {
    /**
     * Fixed at construction, the mode picks both the cast applied to source and the flag read, so
     * it must match the concrete provider type passed in.
     */
    private final int mode;
    private final Provider source;

     /**
      * Neither argument is checked here; a mode that does not fit the source type only fails, with
      * a ClassCastException, when evaluate first runs.
      */
     public FlagQueryProvider(Provider source, int mode) {
         this.mode = mode;
         this.source = source;
     }

    /**
     * Nothing is cached: every call reads the provider again, and the store-backed modes also call
     * flagStore.get() again each time.
     */
    public final Boolean evaluate() {
        switch (mode) {
            case 0:
            return ((DirectFlagProvider) this.source).getValue();
            case 1:
            // An empty optional value falls back to false through orElse.
            return (Boolean) ((OptionalValue) ((OptionalFlagProvider) this.source).optionalValue).orElse(false);
            case 2:
            return ((HealthFlagsProvider) this.source).getFlags().isEnabled();
            case 3:
            return ((HealthConfigProvider) this.source).getFlags().isEnabled();
            case 4:
            return ((HealthFeatureProvider) this.source).getFlags().isEnabled();
            case 5:
            return ((HealthSettingsProvider) this.source).getFlags().isEnabled();
            case 6:
            // The store-backed pattern: the provider's flags object holds a Provider for an
            // ActionsController, and the flag comes from getFlag with a namespace and an id
            // string.
            return ((ActionsController) ((Provider) ((HealthFlagLookupProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45381622").isEnabled();
            case 7:
            return ((HealthOptionsProvider) this.source).getFlags().isEnabled();
            case 8:
            return ((HealthFlagSetProvider) this.source).getFlags().isEnabled();
            case 9:
            return ((ActionsController) ((Provider) ((HealthFlagSetProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45401212").isEnabled();
            case 10:
            return ((HealthTogglesProvider) this.source).getFlags().isEnabled();
            case 11:
            return ((ActionsController) ((Provider) ((HealthFlagStoreProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45422094").isEnabled();
            case 12:
            return ((ActionsController) ((Provider) ((HealthFlagTableProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45687487").isEnabled();
            case 13:
            return ((ActionsController) ((Provider) ((HealthFlagTableProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45411281").isEnabled();
            case 14:
            return ((ActionsController) ((Provider) ((HealthFlagTableProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45390873").isEnabled();
            case 15:
            return ((HealthSwitchesProvider) this.source).getFlags().isEnabled();
            case 16:
            return ((HealthFlagGroupProvider) this.source).getFlags().isEnabled();
            case 17:
            return ((ActionsController) ((Provider) ((HealthFlagGroupProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45377015").isEnabled();
            case 18:
            return ((ActionsController) ((Provider) ((HealthFlagGroupProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45365313").isEnabled();
            case 19:
            return ((ActionsController) ((Provider) ((HealthFlagGroupProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45365312").isEnabled();
            // Any mode outside 0 to 19, for example 20 or -1, lands here and reads a fixed id
            // through a HealthFlagGroupProvider.
            default:
            return ((ActionsController) ((Provider) ((HealthFlagGroupProvider) this.source).getFlags().flagStore).get()).getFlag("healthdata_android", "45387313").isEnabled();
        }
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return evaluate();
            case 1:
                return evaluate();
            case 2:
                return evaluate();
            case 3:
                return evaluate();
            case 4:
                return evaluate();
            case 5:
                return evaluate();
            case 6:
                return evaluate();
            case 7:
                return evaluate();
            case 8:
                return evaluate();
            case 9:
                return evaluate();
            case 10:
                return evaluate();
            case 11:
                return evaluate();
            case 12:
                return evaluate();
            case 13:
                return evaluate();
            case 14:
                return evaluate();
            case 15:
                return evaluate();
            case 16:
                return evaluate();
            case 17:
                return evaluate();
            case 18:
                return evaluate();
            case 19:
                return evaluate();
            default:
                return evaluate();
        }
    }

    // Spelling some callers use.
    public final boolean isEnabled() { return evaluate(); }
}
