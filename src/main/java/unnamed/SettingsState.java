package unnamed;

public final class SettingsState {
    public final ImmListBuilder entries;
    public String nextChangesToken;
    public Boolean hasMore;

    public SettingsState() {
        // entries is never null after construction; nextChangesToken and hasMore stay null until set.
        this.entries = new ImmListBuilder();
    }
}
