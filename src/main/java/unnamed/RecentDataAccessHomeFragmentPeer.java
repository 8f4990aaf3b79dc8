/*
 * Holds the list adapter and the data source for the recent access home list, and builds the
 * request for entries. The adapter maps entry objects to entry rows with dates shown and detailed
 * summaries hidden, item 1 to an action row in mode zero, and item 2 to a placeholder row. The
 * shared callback fills the adapter with each fetch result.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

public final class RecentDataAccessHomeFragmentPeer {

    public static final ClassLookup LOGGER = ClassLookup.forClassName("com/google/android/apps/healthdata/recentdataaccess/ui/RecentDataAccessHomeFragmentPeer");
    public final MixedItemAdapter adapter;
    public final ResultCallback3 callback = new RecentEntriesCallback(this);
    public final RecentDataAccessHomeFragment fragment;
    public final FragmentNavigator loader;
    private final RecentDataAccessRepository repository;

    public RecentDataAccessHomeFragmentPeer(RecentDataAccessHomeFragment fragment2, FragmentNavigator loader2, RecentDataAccessRepository repository2, EventCallbacks interactionLogger, ComponentRegistry adapterBuilder, CardBinder clickWrapper) {
        fragment = fragment2;
        loader = loader2;
        repository = repository2;
        AdapterBuilder builder = adapterBuilder.newAdapterBuilder();
        RecentDataAccessEntryBinder recentDataAccessEntryBinder = new RecentDataAccessEntryBinder(true, false);
        builder.addClassRendererWithLayout(RecentDataAccessEntry.class, 1, recentDataAccessEntryBinder);
        builder.addRendererWithLayout(1, 1, new ActionRowBinder(interactionLogger, clickWrapper, 0));
        builder.addRenderer(2, new PlaceholderRowBinder());
        adapter = builder.build();
    }

    public final DataTask fetchRecentEntries() {
        // Requests entries from the last 24 hours, passing 3 as the optional argument; for
        // example, a call at 15:00 asks from 15:00 the previous day.
        Optional of = Optional.of(3);
        return repository.getEntries(Instant.now().minus(Duration.ofHours(24)), of);
    }
}
