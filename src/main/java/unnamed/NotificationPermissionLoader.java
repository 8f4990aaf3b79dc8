/*
 * Builds notification registrations from stored data-notification tokens. Each token row is read
 * with its application id, intent action and packed data type ids, and the token is kept only if
 * its application's package can be found. For each remaining request, the matching entries of
 * intentsByPackage narrow the request's data types, and the resulting permissions are filtered
 * through the permission manager for that package. A request left with at least one permitted type
 * yields a registration with its action, its package and those types in proto form; other requests
 * are dropped. a() runs the same operation under a second interface.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.time.Duration;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class NotificationPermissionLoader implements Transformer, idf {
    public final Map intentsByPackage;

    public NotificationPermissionLoader(Map map) {
        this.intentsByPackage = map;
    }

    @Override
    public final Object apply(Object input) {
        FragmentPeer fragmentPeer = (FragmentPeer) input;
        Objects.requireNonNull(fragmentPeer);
        Map map = this.intentsByPackage;
        // Fails fast with NullPointerException if the map is null, before any query runs.
        map.getClass();
        ImmListBuilder tokensBuilder = new ImmListBuilder();
        SqlDatabaseSession createCopy = new SqlDatabaseSession();
        // Because of the join, tokens with no matching ApplicationInfo row are never returned.
        createCopy.appendString("SELECT dnt.* FROM DataNotificationToken AS dnt ");
        createCopy.appendString("JOIN ApplicationInfo AS ai ");
        createCopy.appendString("ON ai.id = dnt.application_info_id");
        SqlDatabaseSession build = createCopy.build();
        // try-with-resources closes the cursor even when a row fails to decode.
        try (Cursor queryCursor = ((SqlDatabaseSession) fragmentPeer.component).queryCursor(build)) {
            while (queryCursor.moveToNext()) {
                // getColumnIndexOrThrow throws when a column is missing, and a null intent action
                // fails at getClass() below.
                long applicationInfoId = queryCursor.getLong(queryCursor.getColumnIndexOrThrow("application_info_id"));
                String string = queryCursor.getString(queryCursor.getColumnIndexOrThrow("notification_intent_action"));
                string.getClass();
                // The blob is read as big-endian 32-bit ints: for example, 8 bytes give two ids,
                // and trailing bytes short of 4 are ignored.
                IntBuffer asIntBuffer = ByteBuffer.wrap(queryCursor.getBlob(queryCursor.getColumnIndexOrThrow("data_type_ids"))).asIntBuffer();
                ImmListBuilder dataTypeIdsBuilder = new ImmListBuilder();
                while (asIntBuffer.hasRemaining()) {
                    dataTypeIdsBuilder.add(asIntBuffer.get());
                }
                tokensBuilder.add((Object) new DataNotificationToken(applicationInfoId, string, dataTypeIdsBuilder.build()));
            }
        }
        ImmutableList build2 = tokensBuilder.build();
        build2.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = build2.listIterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DataNotificationToken dataNotificationToken = (DataNotificationToken) it.next();
            Object session = fragmentPeer.component;
            long tokenApplicationId = dataNotificationToken.applicationInfoId;
            Duration duration = ApplicationInfoTable.historicAccessDuration;
            ApplicationIdWhereClause applicationIdWhereClause = new ApplicationIdWhereClause(tokenApplicationId);
            // A token whose application cannot be found by id yields no request.
            ApplicationInfoRecord findApplication = ApplicationInfoTable.findApplication((SqlDatabaseSession) session, applicationIdWhereClause);
            AppDataRequest appDataRequest = findApplication != null ? new AppDataRequest(Objects.requireNonNull(findApplication.packageName), dataNotificationToken.notificationIntentAction, dataNotificationToken.dataTypeIds) : null;
            if (appDataRequest != null) {
                arrayList.add(appDataRequest);
            }
        }
        Collection collection = new ArrayList();
        Iterator requestIterator = arrayList.iterator();
        while (requestIterator.hasNext()) {
            AppDataRequest appDataRequest2 = (AppDataRequest) requestIterator.next();
            // Matches go into an empty set, a single-element set, or, when there are several, a
            // LinkedHashSet that keeps their match order.
            Iterator streamIterator = new StreamIterator(new Pipeline(new Filter(Sources.fromMap(map), false, new MultiFunction(appDataRequest2, 0)), new Limit(4), Defaults.DEFAULT));
            Set set;
            if (!streamIterator.hasNext()) {
                set = EmptyImmutableSet.EMPTY;
            } else {
                Object firstMatch = streamIterator.next();
                if (!streamIterator.hasNext()) {
                    set = Sources.single(firstMatch);
                } else {
                    LinkedHashSet matches = new LinkedHashSet();
                    matches.add(firstMatch);
                    while (streamIterator.hasNext()) {
                        matches.add(streamIterator.next());
                    }
                    set = matches;
                }
            }
            String str = appDataRequest2.packageName;
            ItemSequence dataTypeSequence = Sources.fromCollection(appDataRequest2.dataTypeIds);
            Limit limit = new Limit(5);
            // Only request types accepted by the matched-set mapper are kept, and this list later
            // filters the expanded permissions.
            List list = OptionalUtils.toList(new Transform(new Filter(dataTypeSequence, true, new SetMapper(set, 0)), limit, 2));
            ImmutableList build3 = PermissionGroupMapper.toPermissionGroups(list).toList();
            // Permission groups derived from the list pass through the permission manager for this
            // package and are then expanded back to individual permissions.
            ImmutableList expandToPermissions = PermissionGroupMapper.expandToPermissions(((PermissionManager) fragmentPeer.fragment).filterPermissionsChecked((SqlDatabaseSession) fragmentPeer.component, str, null, false, build3));
            expandToPermissions.getClass();
            // Only permissions accepted by the type list are kept, and their data type ids go into
            // a HashSet so each id counts once.
            Iterable iterable2 = OptionalUtils.toList(new Filter(Sources.fromCollection(expandToPermissions), true, new MultiFunction(list, 1)));
            HashSet hashSet = new HashSet();
            Iterator permissionIterator = iterable2.iterator();
            while (permissionIterator.hasNext()) {
                DataTypeDefinition dataTypeDefinition = ((Permission) permissionIterator.next()).dataType;
                dataTypeDefinition.getClass();
                hashSet.add(DataTypeIdMap.getDataTypeId(dataTypeDefinition));
            }
            NotificationRegistration registration;
            // A request with no permitted type gets no registration and adds nothing to the
            // result.
            if (hashSet.isEmpty()) {
                registration = null;
            } else {
                HashSet dataTypes = new HashSet();
                Iterator idIterator = hashSet.iterator();
                while (idIterator.hasNext()) {
                    dataTypes.add(AggregateUtils.toProtoDataType(DataTypeIdMap.getDataType(((Number) idIterator.next()).intValue())));
                }
                registration = new NotificationRegistration(appDataRequest2.notificationIntentAction, str, dataTypes);
            }
            if (registration != null) {
                collection.add(registration);
            }
        }
        return collection;
    }

    // DataMigrationTask calls the loader through idf.
    @Override
    public final Object a(Object input) {
        return apply(input);
    }
}
