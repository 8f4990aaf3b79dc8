// Stand-in for the work library's database: only the members this app calls.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import unnamed.WorkSpec;

/** The work specs and their tags, kept in memory; transactions are serialised on the database. */
public class WorkDatabase {
    private final SpecDao specs = new SpecDao();

    /** Runs {@code body} as one transaction. */
    public synchronized <T> T e(Callable<T> body) {
        try {
            return body.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The work spec table. */
    public SpecDao B() {
        return specs;
    }

    /** The work spec table, under the name the maintenance code uses. */
    public SpecDao getStore() {
        return specs;
    }

    public static final class SpecDao {
        private final Map<String, WorkSpec> byId = new LinkedHashMap<>();
        private final Map<String, Set<String>> tagsById = new HashMap<>();

        public synchronized void insert(WorkSpec spec, Set<String> tags) {
            byId.put(spec.id, spec);
            tagsById.put(spec.id, new LinkedHashSet<>(tags));
        }

        public synchronized List<String> allIds() {
            return new ArrayList<>(byId.keySet());
        }

        /** Forgets every spec and tag. */
        public synchronized void reset() {
            byId.clear();
            tagsById.clear();
        }

        public synchronized WorkSpec get(String id) {
            return byId.get(id);
        }

        public synchronized List<String> tagsOf(String id) {
            return new ArrayList<>(tagsById.getOrDefault(id, Set.of()));
        }

        /** Ids of the unfinished work carrying {@code tag}. */
        public synchronized List<String> j(String tag) {
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, Set<String>> entry : tagsById.entrySet()) {
                WorkSpec spec = byId.get(entry.getKey());
                if (entry.getValue().contains(tag) && spec != null && !spec.state.isFinished()) {
                    ids.add(entry.getKey());
                }
            }
            return ids;
        }
    }
}
