package unnamed;

import java.util.function.Function;

/** The package name of an {@link AppPriorityEntry}: a priority list is stored as package names. */
public final class EntryPackageNameFunction implements Function {
    @Override
    public Object apply(Object entry) {
        return ((AppPriorityEntry) entry).id;
    }
}
