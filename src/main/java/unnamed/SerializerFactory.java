package unnamed;

/** Makes the serializer a model store writes its values with. */
public interface SerializerFactory {
    Object create();
}
