// Stand-in for the visual-element logging library's position extension of the element message: only the members this app calls.
package unnamed;

public final class PositionExtensions {
    /** The element's position, a {@link PositionProto} on the element message ({@link ConfigProto}). */
    public static final GeneratedExtension extension = GeneratedMessageLite.newExtension(
            ConfigProto.defaultInstance, PositionProto.defaultInstance, PositionProto.defaultInstance, 100000006, FieldType.MESSAGE);

    private PositionExtensions() {
    }
}
