/*
 * Gives access to a data type and its list of subtypes.
 */
package unnamed;

import java.util.List;

public interface SubtypeContainer {
    DataTypeDefinition getType();

    List getSubtypes();
}
