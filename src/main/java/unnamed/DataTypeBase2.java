package unnamed;

/**
 * Common super-interface of the sample and series types (and of skin temperature, which carries
 * samples as subtype data); it adds no members.
 */
public interface DataTypeBase2 extends ExtendedDataType, ApplicationInfo2 {}
