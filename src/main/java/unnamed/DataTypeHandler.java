package unnamed;

/** Receives the data type definitions a read walks through, one at a time. */
public interface DataTypeHandler {
    void handle(DataTypeDefinition dataType);
}
