// Stand-in for the navigation library's NavType.SerializableType: an argument of one Serializable class.
package unnamed;

import java.io.Serializable;

public class SerializableNavType extends NavType {
    public SerializableNavType(Class<?> type) {
        super(type.getName(), s -> noDefaults("Serializable"), (b, k, v) -> b.putSerializable(k, (Serializable) type.cast(v)));
    }
}
