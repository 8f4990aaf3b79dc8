/*
 * A Supplier whose get() builds a new object on each call, chosen by the kind fixed at
 * construction. Kinds 0 and 5 both give a DialogButtonEvent, and kinds 9, 10 and 14 each give a
 * new empty ArrayList. Kinds 8 and 13 create fragments and initialize their arguments before
 * returning them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.function.Supplier;

public final class ObjectFactory implements Supplier {
  /**
   * Any value outside 0 to 18, including a negative one, falls through to a new
   * ImmutableMapBuilder.
   */
  private final int kind;

  public ObjectFactory (int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new DialogButtonEvent();
      case 1:
        return new PendingAction();
      case 2:
        return new GopMarker();
      case 3:
        return new ScreenEvent();
      case 4:
        return new BooleanParameter(false);
      case 5:
        return new DialogButtonEvent();
      case 6:
        return new IndexedValue(null, 2);
      case 7:
        return new Marker();
      case 8:
        RootFragment rootFragment = new RootFragment();
        // Arguments are initialized before the fragment is returned to the caller.
        ComponentManager.initializeArguments(rootFragment);
        return rootFragment;
      case 9:
        return new ArrayList();
      case 10:
        return new ArrayList();
      case 11:
        return new ConfirmationEvent();
      case 12:
        return new CancelEvent();
      case 13:
        RequestPermissionsFragment requestPermissionsFragment = new RequestPermissionsFragment();
        ComponentManager.initializeArguments(requestPermissionsFragment);
        return requestPermissionsFragment;
      case 14:
        return new ArrayList();
      case 15:
        return new ArrayDeque();
      case 16:
        // static read forces class initialization
        int value = ImmutableList.INIT_FLAG;
        return new ImmListBuilder();
      case 17:
        return new PermissionSetBuilder();
      case 18:
        // static read forces class initialization
        int instance = ImmutableList.INIT_FLAG;
        return new SharedStateHolder((byte[]) null);
    }
    return new ImmutableMapBuilder();
  }
}
