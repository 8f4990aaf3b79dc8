// Stand-in for a Kotlin function type () -> Record as the app's converters implement it: only the members this app calls.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A deferred conversion: {@link #convert} builds the result when the caller invokes it. */
public interface RecordConverter extends Function0<Object> {
    Object convert();

    @Override
    default Object invoke() {
        return convert();
    }
}
