/*
 * Tracks a fragment manager's fragments: the list a holds added fragments, the map b maps each who
 * string to its FragmentStateManager, and the map c holds saved Bundles by the same key. Adding
 * and removing go through h and l, which also set or clear the fragment's q flag. k clears a state
 * manager by mapping its key to null instead of removing it, so m, e and the lookups treat such
 * keys as absent, f reports them as null, and i purges them. Changes to a are guarded by
 * synchronizing on the list itself.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class FragmentStore {

  public FragmentManagerImpl d;

  public final ArrayList a = new ArrayList();
  /**
   * Values can be null after k clears an entry; such entries stay until i removes them.
   */
  public final HashMap b = new HashMap();
  public final HashMap c = new HashMap();

  /**
   * A non-null bundle replaces the stored one and the previous one is returned; a null bundle
   * removes the entry and returns what was removed.
   */
  final Bundle a(String who, Bundle bundle) {
    if (bundle != null) {
      return (Bundle) c.put(who, bundle);
    }
    return (Bundle) c.remove(who);
  }

  final Fragment b(String who) {
    FragmentStateManager fragmentStateManager = (FragmentStateManager) b.get(who);
    if (fragmentStateManager != null) {
      return fragmentStateManager.a_2;
    }
    return null;
  }

  /**
   * Searches each live entry: a fragment whose k equals who is returned; otherwise the lookup is
   * delegated to c on f.C.b. The first non-null result wins, in the map's unspecified iteration
   * order.
   */
  final Fragment c(String who) {
    for (FragmentStateManager fsm : (Collection<FragmentStateManager>) b.values()) {
      if (fsm != null) {
        Fragment f = fsm.a_2;
        // When the key does not match, f is replaced by the nested lookup's result, which may be
        // null, so the loop goes on to the next entry.
        if (!who.equals(f.k)) {
          f = f.C.b.c(who);
        }
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

  final FragmentStateManager d(String who) {
    return (FragmentStateManager) b.get(who);
  }

  /**
   * Skips cleared entries, while f below keeps a null for each of them.
   */
  public final List e() {
    ArrayList fragmentStateManagers = new ArrayList();
    for (FragmentStateManager fsm : (Collection<FragmentStateManager>) b.values()) {
      if (fsm != null) {
        fragmentStateManagers.add(fsm);
      }
    }
    return fragmentStateManagers;
  }

  final List f() {
    ArrayList fragments = new ArrayList();
    for (FragmentStateManager fsm : (Collection<FragmentStateManager>) b.values()) {
      if (fsm != null) {
        fragments.add(fsm.a_2);
      } else {
        fragments.add(null);
      }
    }
    return fragments;
  }

  /**
   * An empty list gives the shared Collections.EMPTY_LIST; otherwise a copy is made under the
   * list's lock, so callers never hold the live list.
   */
  final List g() {
    if (a.isEmpty()) {
      return Collections.EMPTY_LIST;
    }
    synchronized (a) {
      return new ArrayList(a);
    }
  }

  /**
   * Adding the same fragment twice throws IllegalStateException before the list changes.
   */
  final void h(Fragment fragment) {
    if (a.contains(fragment)) {
      throw new IllegalStateException("Fragment already added: " + String.valueOf(fragment));
    }
    synchronized (a) {
      a.add(fragment);
    }
    fragment.q = true;
  }

  /**
   * Drops every key whose value was cleared to null.
   */
  final void i() {
    b.values().removeAll(Collections.singleton(null));
  }

  /**
   * Registers the manager under the fragment's k only when no live manager already holds that key;
   * an existing one is kept.
   */
  final void j(FragmentStateManager fragmentStateManager) {
    Fragment fragment = fragmentStateManager.a_2;
    if (!m(fragment.k)) {
      b.put(fragment.k, fragmentStateManager);
      boolean isHidden = fragment.K;
      if (FragmentTransactionState.W(2)) {
        Objects.toString(fragment);
      }
    }
  }

  /**
   * When the fragment's J flag is set, d.d receives it before the entry is cleared.
   */
  final void k(FragmentStateManager fragmentStateManager) {
    Fragment fragment = fragmentStateManager.a_2;
    if (fragment.J) {
      d.d(fragment);
    }
    HashMap map = b;
    // The entry is cleared only if it still maps to this same manager, so a stale manager cannot
    // clear a newer one registered under the same key.
    if (map.get(fragment.k) == fragmentStateManager
        && ((FragmentStateManager) map.put(fragment.k, null)) != null
        && FragmentTransactionState.W(2)) {
      Objects.toString(fragment);
    }
  }

  /**
   * Removes the fragment from the list under its lock and always clears q, even when the fragment
   * was not in the list.
   */
  final void l(Fragment fragment) {
    synchronized (a) {
      a.remove(fragment);
    }
    fragment.q = false;
  }

  /**
   * Counts only live entries, so a key cleared by k reads as absent.
   */
  final boolean m(String who) {
    return b.get(who) != null;
  }
}
