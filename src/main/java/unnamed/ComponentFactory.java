/*
 * Builds default values for dependency wiring, and the id given at construction picks which object
 * each get() returns. Ids 0 to 13 return fixed defaults: mostly new config objects, or configs
 * built with their enabled or active switch turned off. Every other id reads a numeric flag and
 * returns it as a Long. ModuleProvider and ConfigProvider pass these factories along with an
 * optional binding, so the id must match the type the caller casts the result to.
 */
package unnamed;

public final class ComponentFactory implements Provider {
    private final int componentId;

    public ComponentFactory(int i) {
        this.componentId = i;
    }

    @Override
    public final Object get() {
        int componentId = this.componentId;
        // Follow-up flag numbering starts at 2, since the first 91 characters come from the main
        // key.
        int chunkIndex = 2;
        switch (componentId) {
            case 0:
                return new SessionConfig(null);
            case 1:
                return AbsentOptional.INSTANCE;
            case 2:
                return new NetworkConfig(null);
            case 3:
                return new UploadConfig(null);
            case 4:
                return new StorageConfig(null);
            case 5:
                return ExperimentConfig.builder().build();
            case 6: {
                AbsentOptional absentOptional = AbsentOptional.INSTANCE;
                int characteristics = ImmutableList.INIT_FLAG;
                ImmutableList immutableList = EmptyList.EMPTY;
                // Built with 2, 50, no custom sanitizer and an empty list; the checkState call
                // below is passed true, so it never throws here.
                SanitizerConfig sanitizerConfig = new SanitizerConfig(2, 50, absentOptional, immutableList);
                Checks.checkState(true, "only one of auto url auto sanitization and custom url sanitizer can be enabled.");
                return sanitizerConfig;
            }
            case 7: {
                ConfigBuilder builder = SettingsConfig.builder();
                builder.setEnabled(false);
                return builder.build();
            }
            case 8: {
                ClientConfigBuilder builder2 = ClientConfig.builder();
                builder2.setActive(false);
                return builder2.buildConfig();
            }
            case 9: {
                ConfigBuilder builder3 = ReportConfig.builder();
                builder3.setActive(false);
                return builder3.buildWithDefaults();
            }
            case 10: {
                TrackingConfigBuilder builder4 = TrackingConfig.builder();
                builder4.setEnabled(false);
                return builder4.build();
            }
            case 11:
                return LoggingConfig.builder().build();
            case 12:
                // Boxed to an Integer because get() returns Object.
                return Integer.MAX_VALUE;
            case 13:
                return DefaultValues.INSTANCE;
            default: {
                FlagStore flag = ExperimentFlags.KILL_SECS;
                FlagHolder enabledFlag = FlagStore.ENABLED_FLAG;
                String str;
                // Both checks read with a default of "true", so an unset key counts as enabled. If
                // either read returns anything else, the flag's default value is parsed instead.
                if ("true".equals(FlagReader.read("debug.social", "true")) && "true".equals(FlagReader.read((String) enabledFlag.value, "true"))) {
                    str = FlagReader.read(flag.key, flag.defaultValue);
                    // Values of exactly 91 characters continue in numbered follow-up flags.
                    if (str != null && str.length() == 91) {
                        StringBuilder sb = new StringBuilder(str);
                        // Example: a 91-character value, a 91-character chunk 2 and a 10-character
                        // chunk 3 give 192 characters, and the loop stops after chunk 3. An unset
                        // chunk reads as "" and also ends the loop.
                        while (true) {
                            String chunk = FlagReader.read(StringConcat.join(chunkIndex, "tiktok.experiments.kill_secs"), "");
                            sb = sb.append(chunk);
                            if (chunk.length() != 91) {
                                str = sb.toString();
                                break;
                            }
                            chunkIndex++;
                        }
                    }
                } else {
                    str = flag.defaultValue;
                }
                // Throws NullPointerException if the flag read returned null; a non-numeric value
                // makes parseLong throw NumberFormatException.
                str.getClass();
                return Long.parseLong(str);
            }
        }
    }
}
