/*
 * Gathers unrelated static helpers. Some build platform health units from plain doubles. Others
 * report which requested permission groups are not declared, register handlers for two fragment
 * peers, or remap small ints. The constructor that takes a view and a TypedArray fills an item
 * view from styled values. checkUndeclared drives subtract and undeclaredMessage: it finds the
 * groups missing from the declared set and throws with a formatted list of them.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Temperature;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingItemView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class HealthUnits
{
    public HealthUnits(OnboardingItemView itemView, TypedArray array)
    {
        // Inflates into itemView itself as the root, so the child views looked up below belong to
        // it.
        LayoutInflater.from(itemView.getContext()).inflate(2131558612, itemView);

        // A null array leaves the inflated defaults untouched. Otherwise title, subtitle and
        // background are each applied only when present, and the subtitle view is shown only when
        // a subtitle exists.
        if(array != null)
        {
            int[] attributes = HealthAttributes.attributeIds;
            String title = array.getString(2);

            if(!Preconditions2.isNullOrEmpty(title))
            {
                ((TextView) itemView.findViewById(2131362688)).setText(title);
            }

            String subtitle = array.getString(0);

            if(!Preconditions2.isNullOrEmpty(subtitle))
            {
                TextView textView = (TextView) itemView.findViewById(2131362156);
                textView.setText(subtitle);
                textView.setVisibility(View.VISIBLE);
            }

            Drawable dr = array.getDrawable(1);

            if(dr != null)
            {
                itemView.findViewById(2131362285).setBackground(dr);
            }
        }
    }

    public static final Energy energyFromKilocalories(final double n) {
        // Kilocalories times 1000 gives calories, so 2.5 becomes 2500 calories.
        final Energy fromCalories = Energy.fromCalories(n * 1000.0);
        return fromCalories;
    }

    public static final Length lengthFromMeters(final double n) {
        final Length fromMeters = Length.fromMeters(n);
        return fromMeters;
    }

    public static final Mass massFromGrams(final double n) {
        final Mass fromGrams = Mass.fromGrams(n);
        return fromGrams;
    }

    public static final Mass massFromKilograms(final double n) {
        // Kilograms times 1000 gives grams, so 70 becomes 70000 grams.
        final Mass fromGrams = Mass.fromGrams(n * 1000.0);
        return fromGrams;
    }

    public static final Percentage percentageFromValue(final double n) {
        final Percentage fromValue = Percentage.fromValue(n);
        return fromValue;
    }

    public static final Pressure pressureFromMmHg(final double n) {
        final Pressure fromMillimetersOfMercury = Pressure.fromMillimetersOfMercury(n);
        return fromMillimetersOfMercury;
    }

    public static final Temperature temperatureFromCelsius(final double n) {
        final Temperature fromCelsius = Temperature.fromCelsius(n);
        return fromCelsius;
    }
    /**
     * With no second collection, every item of the first is listed. Otherwise only the items of
     * collection2 that the SwitchPredicate built over the first one accepts are listed. Mapped
     * items are joined like "[a, b] is not declared!", and an empty stream gives "[] is not
     * declared!".
     */
    public static String undeclaredMessage(final Collection collection, final Collection collection2) {
        String s;
        if (collection2 == null) {
            s = (String) collection.stream().map(new PermissionMapper(13))
                    .collect(Collectors.joining(", ", "[", "]"));
        }
        else {
            s = (String) collection2.stream().filter(new SwitchPredicate(collection, 9)).map(new PermissionMapper(14))
                    .collect(Collectors.joining(", ", "[", "]"));
        }
        return String.format("%s is not declared!", (Object)s);
    }

    /**
     * Keeps the order and duplicates of collection while dropping anything in set. Each element is
     * cast to PermissionGroup as it is read, so any other element type throws ClassCastException.
     */
    public static List subtract(final Set set, final Collection collection) {
        final ArrayList c = new ArrayList();
        for (final PermissionGroup next : (Collection<PermissionGroup>) collection) {
            if (!set.contains(next)) {
                c.add(next);
            }
        }
        return c;
    }

    /**
     * Throws UndeclaredPermissionException when any element of collection is missing from set;
     * collection2, when given, narrows what the message lists. sneakyThrow rethrows any throwable
     * unwrapped, with no throws clause.
     */
    public static void checkUndeclared(final Set set, final Collection collection, final Collection collection2) {
        try {
            final List subtract = subtract(set, collection);
            // XOR with true negates isEmpty, so this throws only when something is left over.
            if (subtract.isEmpty() ^ true) {
                throw new UndeclaredPermissionException(undeclaredMessage(subtract, collection2));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public HealthUnits()
    {

    }

    public static String dataTypeName(PermissionGroup group) {
        return Preconditions2.nullToEmpty(group.toPermissionString());
    }

    public static void registerDataTypes(EventSource builder, ManagePermissionsFragmentPeer peer) {

        // All three handlers dispatch to the same peer; each gets its own int argument.
        Preconditions2.registerHandler(builder, PackageIdentity.class, new PeerActionDispatcher(peer, 2));
        Preconditions2.registerHandler(builder, CancelEvent.class, new PeerActionDispatcher(peer, 3));
        Preconditions2.registerHandler(builder, AppIdentity.class, new PeerActionDispatcher(peer, 4));
    }

    public static void registerMetrics(EventSource builder, ConnectedAppsContentFragmentPeer peer) {

        Preconditions2.registerHandler(builder, ConfirmationEvent.class, new PeerActionDispatcher(peer, 0));
    }

    /**
     * Maps 0..3 onto 2..5, so 1 gives 3. Any other value, negatives included, gives 0.
     */
    public static int toTypeOrdinal(int value) {
        byte fallback = 0;
        if (value != 0) {

            if (value != 1) {

                if (value != 2) {

                    return value != 3 ? fallback : 5;
                } else {
                    return 4;
                }
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // RuntimeException is never returned, which lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
