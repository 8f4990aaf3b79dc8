// Stand-in for the navigation library's NavType.SerializableArrayType: an argument holding an array of one Serializable class.
package unnamed;

import java.io.Serializable;

public class SerializableArrayNavType extends NavType {
    public SerializableArrayNavType(Class<?> type) {
        super(type.getName() + "[]", s -> noDefaults("Serializable array"), (b, k, v) -> b.putSerializable(k, (Serializable) v));
    }
}
