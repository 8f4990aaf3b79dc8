/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package unnamed;

public final /* synthetic */ class HealthRecordConverter$$ExternalSyntheticApiModelOutline5 {
}
