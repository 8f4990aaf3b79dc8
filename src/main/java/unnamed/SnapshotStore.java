package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * The config and state snapshots kept in two files, with the last written values cached. Writers
 * hold CONFIG_LOCK or STATE_LOCK while they write a file and update its cached value.
 */
public final class SnapshotStore {
    public static final Object CONFIG_LOCK = new Object();
    public static final Object STATE_LOCK = new Object();

    public final Provider storageProvider;
    public final Uri configUri;
    public final Uri stateUri;
    public ConfigSnapshot config;
    public StateSnapshot state;

    public SnapshotStore(Provider storageProvider, Uri configUri, Uri stateUri) {
        this.storageProvider = storageProvider;
        this.configUri = configUri;
        this.stateUri = stateUri;
    }

    /** Snapshots in {@code files/snapshots/}. */
    public SnapshotStore(Context context, Provider storageProvider) {
        this(storageProvider,
                Uri.fromFile(new File(new File(context.getFilesDir(), "snapshots"), "config.pb")),
                Uri.fromFile(new File(new File(context.getFilesDir(), "snapshots"), "state.pb")));
    }

    /** The stored config, read once and then cached. */
    public ConfigSnapshot readConfig() throws IOException {
        synchronized (CONFIG_LOCK) {
            if (config == null) {
                config = (ConfigSnapshot) ((ProtoStorage) storageProvider.get()).read(configUri, ConfigSnapshot.DEFAULT_INSTANCE);
            }
            return config;
        }
    }

    /** The stored state, read once and then cached. */
    public StateSnapshot readState() throws IOException {
        synchronized (STATE_LOCK) {
            if (state == null) {
                state = (StateSnapshot) ((ProtoStorage) storageProvider.get()).read(stateUri, StateSnapshot.DEFAULT_INSTANCE);
            }
            return state;
        }
    }
}
