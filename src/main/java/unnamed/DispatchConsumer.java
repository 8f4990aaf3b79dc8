/*
 * Dispatches one accepted value to one of twenty-one actions chosen by kind. Each action reads
 * target as a different type. The actions set fields on a DeviceInfo2 proto builder, each field
 * with its own flag bit; update data-source, add-an-app and manage-data fragment peers on success
 * or failure; log load errors; add a package origin to a platform priority migration payload; hand
 * values to another callback or a map builder; or merge sets. The constructor fixes both target
 * and kind, so one instance always performs the same action.
 */
package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.migration.PriorityMigrationPayload;

import com.google.android.apps.healthdata.managedata.ManageDataFragment;
import com.google.android.apps.healthdata.managedata.datasources.AddAnAppFragment;

import java.util.Objects;
import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {

    // which action accept runs; any value above 19 adds the given set to the target
    private final int kind;

    /**
     * The runtime type of target must match kind. Kinds 0 to 2 need an idf, 3 and 4 a
     * ManageDataFragmentPeer, 5 and 6 an AddAnAppFragmentPeer, 7 to 10 a DataSourcesPeer, 11 to 17
     * a ProtoBuilder, 18 an ImmutableMapBuilder, 19 a PriorityMigrationPayload.Builder, and any
     * other kind a Set. A mismatched pair fails with ClassCastException only when accept runs, not
     * at construction.
     */
    public final Object target;

    // constructor

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // accept

    @Override
    public final void accept(Object x) {
        // x is cast to the type each branch expects. The Long branches (11, 12, 13, 16) unbox x,
        // so a null x throws NullPointerException there.
        switch (kind) {
            case 16: {
                long value = (Long) x;
                ProtoBuilder builder = (ProtoBuilder) target;
                // Fields are written only to a mutable instance: when builder.instance is not
                // mutable, copyOnWrite runs first. instance is read again afterwards because that
                // call can leave the builder holding a different instance.
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                // Each DeviceInfo2 field set in this switch goes with its own bit in flags: 0x10
                // usedBytes, 2 totalBytes, 4 freeBytes, 8 uptime, 0x80 manufacturer, 0x200 model.
                // Bits are only ORed in here, never cleared.
                info.flags |= 0x10;
                info.usedBytes = value;
                return;
            }

            // Both the loading and the error views are hidden before the binder gets the apps, so
            // an error view shown earlier by kind 6 is hidden again.
            case 5: {
                AddAnAppFragmentPeer peer = (AddAnAppFragmentPeer) target;
                AddAnAppFragment fragment = peer.fragment;
                ImmutableList apps = (ImmutableList) x;
                AddAnAppFragmentPeer.findLoadingView(fragment).peer().hide();
                AddAnAppFragmentPeer.findErrorView(fragment).peer().hide();
                peer.recyclerBinder.setItems(apps);
                return;
            }

            // Formats the AutoDeleteRange with the fragment's resources and adds the label as one
            // TextItem. On failure, kind 4 adds an empty TextItem instead, so the peer gets an
            // item either way.
            case 3: {
                ManageDataFragmentPeer peer = (ManageDataFragmentPeer) target;
                ManageDataFragment fragment = peer.fragment;
                String label = DateFormatter.format((AutoDeleteRange) x, fragment.getResources());
                peer.addMenuItems(new TextItem(label));
                return;
            }

            case 7: {
                ImmutableList aggregationInfo = (ImmutableList) x;
                // getClass acts as a null check: a null list throws NullPointerException before
                // the peer's field is replaced.
                aggregationInfo.getClass();
                DataSourcesPeer peer = (DataSourcesPeer) target;
                peer.aggregationInfo = aggregationInfo;
                peer.showAggregationInfo(peer.aggregationInfo);
                return;
            }

            // Kinds 0, 1 and 2 all forward x to the target's a and drop its return value.
            case 2: {
                ((idf) target).a(x);
                return;
            }

            // Failure counterpart of kind 7: hides the loading view, then logs the fixed message.
            case 8: {
                Throwable error = (Throwable) x;
                DataSourcesPeer.findLoadingView(((DataSourcesPeer) target).fragment).peer().hide();
                ((LogApi) ((LogApi) DataSourcesPeer.logger.f())
                        .withInjectedLogSite("com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer",
                        "onCreate", 187, "DataSourcesFragmentPeer.java"))
                        .log("Error loading aggregation data card information.");
                return;
            }

            // Failure of the data-sources load: moves the peer to UI state 2 instead of hiding a
            // view, then logs.
            case 10: {
                Throwable error = (Throwable) x;
                ((DataSourcesPeer) target).setUiState(2);
                ((LogApi) ((LogApi) DataSourcesPeer.logger.f())
                        .withInjectedLogSite("com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer",
                        "onCreate", 196, "DataSourcesFragmentPeer.java"))
                        .log("Error loading data sources and priority data.");
                return;
            }

            case 0: {
                ((idf) target).a(x);
                return;
            }

            case 1: {
                ((idf) target).a(x);
                return;
            }

            case 4: {
                Throwable error = (Throwable) x;
                TextItem emptyItem = new TextItem("");
                ((ManageDataFragmentPeer) target).addMenuItems(emptyItem);
                ((LogApi) ((LogApi) ManageDataFragmentPeer.logger.f())
                        .withInjectedLogSite("com/google/android/apps/healthdata/managedata/ManageDataFragmentPeer", "onCreate", 189,
                        "ManageDataFragmentPeer.java")).log("Error loading auto-delete range.");
                return;
            }

            // Failure path for the app list: the loading view is hidden, the error view shown, and
            // the binder given the shared empty list so items from an earlier load are replaced.
            // The Throwable is attached to the log entry through withCause.
            case 6: {
                AddAnAppFragmentPeer peer = (AddAnAppFragmentPeer) target;
                AddAnAppFragment fragment = peer.fragment;
                Throwable error = (Throwable) x;
                AddAnAppFragmentPeer.findLoadingView(fragment).peer().hide();
                AddAnAppFragmentPeer.findErrorView(fragment).peer().show();
                int listMarker = ImmutableList.INIT_FLAG;
                ImmutableList emptyList = EmptyList.EMPTY;
                peer.recyclerBinder.setItems(emptyList);
                ((LogApi) ((LogApi) ((LogApi) AddAnAppFragmentPeer.LOG.f()).withCause(error))
                        .withInjectedLogSite("com/google/android/apps/healthdata/managedata/datasources/AddAnAppFragmentPeer",
                        "onCreate", 131, "AddAnAppFragmentPeer.java")).log("Error loading potential apps!");
                return;
            }

            case 9: {
                DataSourcesUiData uiData = (DataSourcesUiData) x;
                // getClass rejects a null DataSourcesUiData with NullPointerException before any
                // peer or adapter state changes.
                uiData.getClass();
                Object peerObject = target;

                ImmutableList dataSources = uiData.dataSources;
                int size = dataSources.size();

                DataSourcesPeer peer = (DataSourcesPeer) peerObject;
                peer.appCount = size;

                // The adapter receives its own ArrayList built from dataSources. oldCount is read
                // before items is replaced so the notification below can compare the old and new
                // sizes.
                List list = new ArrayList<>(dataSources);
                PriorityAdapter adapter = peer.priorityAdapter;
                int oldCount = adapter.getItemCount();
                int newCount = list.size();
                adapter.items = list;
                boolean editable = false;

                // tell the adapter how the list size changed
                notify: {
                    // Trace: going from 0 to 2 items notifies an insert of range (0, 2). Going
                    // from 3 to 0 notifies a removal of (0, 3). Going from 0 to 0, or any
                    // non-empty to non-empty change such as 2 to 5, calls notifyDataSetChanged.
                    if (oldCount == 0) {
                        if (newCount > 0) {
                            adapter.notifyItemRangeInserted(0, newCount);
                            break notify;
                        }
                        oldCount = 0;
                    }
                    if (oldCount > 0 && newCount == 0) {
                        adapter.notifyItemRangeRemoved(0, oldCount);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }

                boolean showAddButton = uiData.showAddAnAppButton;
                // The add-app button is visible only when uiData asks for it and the peer is not
                // in edit mode. The same showAddAnAppButton value also sets the adapter's
                // reorderable flag.
                peer.setAddAppButtonVisible(showAddButton && !peer.editMode);

                adapter.reorderable = showAddButton;
                adapter.notifyItemRangeChanged(adapter.getItemCount());

                // An empty list hides the edit button and selects state 3, unless
                // keepListWhenEmpty is set; then it falls through to state 4 like a non-empty
                // list.
                if (dataSources.isEmpty() && !peer.keepListWhenEmpty) {
                    peer.setEditButtonVisible(false);
                    peer.setUiState(3);
                    return;
                }

                peer.setUiState(4);
                // The edit button shows only with two or more sources outside edit mode. One
                // source gives false, and three sources while editing give false.
                peer.setEditButtonVisible(dataSources.size() > 1 && !peer.editMode ? true : editable);
                return;
            }

            case 11: {
                long value = (Long) x;
                ProtoBuilder builder = (ProtoBuilder) target;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                info.flags |= 2;
                info.totalBytes = value;
                return;
            }

            case 13: {
                long value = (Long) x;
                ProtoBuilder builder = (ProtoBuilder) target;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                info.flags |= 8;
                info.uptime = value;
                return;
            }

            // Copies name to manufacturer and description to model, each null-checked by getClass.
            // A null name throws before any flag is set, while a null description throws after
            // manufacturer and bit 0x80 are already written.
            case 17: {
                MigrationNameProto migration = (MigrationNameProto) x;
                String name = migration.name;
                ProtoBuilder builder = (ProtoBuilder) target;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                name.getClass();
                info.flags |= 0x80;
                info.manufacturer = name;

                String description = migration.description;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 updatedInfo = (DeviceInfo2) builder.instance;
                description.getClass();
                updatedInfo.flags |= 0x200;
                updatedInfo.model = description;
                return;
            }

            case 12: {
                long value = (Long) x;
                ProtoBuilder builder = (ProtoBuilder) target;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                info.flags |= 4;
                info.freeBytes = value;
                return;
            }

            // Logs the error with its cause but no message, then lets
            // MigrationLogger.populateErrorDetails record it on the target builder.
            case 15: {
                Throwable error = (Throwable) x;
                ((LogApi) ((LogApi) ((LogApi) MigrationLogger.LOGGER.f()).withCause(error))
                        .withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger",
                        "logMigrationCheckInEvent", 407, "MigrationLogger.java")).log();
                MigrationLogger.populateErrorDetails((ProtoBuilder) target, error);
                return;
            }

            // Builds a platform DataOrigin carrying only the entry's package name and appends it
            // to the payload builder, one origin per call.
            case 19: {
                AppPermissionStatus entry = (AppPermissionStatus) x;
                PriorityMigrationPayload.Builder payloadBuilder = (PriorityMigrationPayload.Builder) target;
                String packageName = entry.packageName;

                DataOrigin.Builder originBuilder = new DataOrigin.Builder();
                DataOrigin.Builder namedBuilder = originBuilder.setPackageName(packageName);
                DataOrigin origin = namedBuilder.build();
                payloadBuilder.addDataOrigin(origin);
                return;
            }

            case 18: {
                ChunkCursor item = (ChunkCursor) x;
                // The cursor is passed to the map builder's f under the key the cursor itself
                // reports.
                String key = item.key();
                ((ImmutableMapBuilder) target).f(key, item);
                return;
            }

            // Every kind outside 0 to 19 merges x into the target set. Elements already present
            // stay single by the Set contract, and a null x makes addAll throw
            // NullPointerException.
            default: {
                Set set = (Set) x;
                ((Set) target).addAll(set);
                return;
            }

            // Listed after default, but a switch matches by value, not by position, so kind 14
            // still lands here.
            case 14: {
                MigrationNameProto migration = (MigrationNameProto) x;
                String name = migration.name;
                ProtoBuilder builder = (ProtoBuilder) target;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 info = (DeviceInfo2) builder.instance;
                DeviceInfo2 defaultInfo = DeviceInfo2.DEFAULT_INSTANCE;
                name.getClass();
                info.flags |= 0x80;
                info.manufacturer = name;

                String model;
                // model becomes the fixed LAST_WRITTEN_ENTITY_ID_FOR_APP_INFO only when three
                // things hold: name equals AppInfoMigrationEntityHandler, bit 2 of bitField is
                // set, and description contains that name. Example: that name with bitField 2 and
                // description "AppInfoMigrationEntityHandler:42" gives the constant. The same
                // input with bitField 0 keeps the description, which is not even read by contains.
                if (Objects.equals(migration.name, "AppInfoMigrationEntityHandler") && (migration.bitField & 2) != 0
                        && migration.description.contains("AppInfoMigrationEntityHandler")) {
                    model = "LAST_WRITTEN_ENTITY_ID_FOR_APP_INFO";
                } else {
                    model = migration.description;
                }

                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DeviceInfo2 updatedInfo = (DeviceInfo2) builder.instance;
                model.getClass();
                updatedInfo.flags |= 0x200;
                updatedInfo.model = model;
                return;
            }
        }
    }

    // andThen

    public final Consumer andThen(Consumer consumer) {
        // Every kind returns the interface's default composition, which runs this accept and then
        // the given consumer's. A null consumer throws NullPointerException there.
        switch (kind) {
            case 16:
                return Consumer.super.andThen(consumer);

            case 5:
                return Consumer.super.andThen(consumer);

            case 3:
                return Consumer.super.andThen(consumer);

            case 7:
                return Consumer.super.andThen(consumer);

            case 2:
                return Consumer.super.andThen(consumer);

            case 8:
                return Consumer.super.andThen(consumer);

            case 10:
                return Consumer.super.andThen(consumer);

            case 0:
                return Consumer.super.andThen(consumer);

            case 1:
                return Consumer.super.andThen(consumer);

            case 4:
                return Consumer.super.andThen(consumer);

            case 6:
                return Consumer.super.andThen(consumer);

            case 9:
                return Consumer.super.andThen(consumer);

            case 11:
                return Consumer.super.andThen(consumer);

            case 13:
                return Consumer.super.andThen(consumer);

            case 17:
                return Consumer.super.andThen(consumer);

            case 12:
                return Consumer.super.andThen(consumer);

            case 15:
                return Consumer.super.andThen(consumer);

            case 19:
                return Consumer.super.andThen(consumer);

            case 18:
                return Consumer.super.andThen(consumer);

            default:
                return Consumer.super.andThen(consumer);

            case 14:
                return Consumer.super.andThen(consumer);
        }
    }
}
