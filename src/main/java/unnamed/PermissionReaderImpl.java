/*
 * Works out which health permissions an installed app declares, and only considers apps that have
 * an activity for the rationale action. readPackagePermissions first reads the app's requested
 * permissions from its package info. Only if none survive does it read a string array named by the
 * rationale activity's health_permissions metadata. Both paths drop strings that fail to parse and
 * groups that permissionFilter rejects. The public methods run this work on the executor and
 * return futures.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.stream.Collectors;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PermissionReaderImpl implements PermissionReader {
  public final static int defaultFlags = 0;
  private static final ClassLookup LOGGER = ClassLookup.forClassName("com/google/android/apps/healthdata/permissions/reader/PermissionReaderImpl");
  /**
   * The greedy first group takes everything up to the last dot before READ or WRITE. For example,
   * androidx.health.permission.Steps.READ gives Steps and READ, and
   * androidx.health.permission.A.B.WRITE gives A.B and WRITE.
   */
  private static final Pattern PERMISSION_PATTERN = Pattern.compile("^androidx\\.health\\.permission\\.(.+)\\.(READ|WRITE)$");
  private final Context context;
  public final Executor executor;
  private final PermissionFlags permissionFilter;

  public PermissionReaderImpl(Context context, Executor executor, PermissionFlags permissionFilter) {
    this.context = context;
    this.executor = executor;
    this.permissionFilter = permissionFilter;
  }

  @Override
	public final Intent createRationaleIntent(String packageName) {
    Intent intent = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE");
    intent.setPackage(packageName);
    Iterator i = queryRationaleActivities(intent, defaultFlags).iterator();
    if (i.hasNext()) {
      intent.setClassName(packageName, ((ResolveInfo) i.next()).activityInfo.name);
      return intent;
    }
    return null;
  }

  @Override
	public final FutureResult getDeclaredPermissions(String packageName) {
    // This check queries the package manager on the calling thread, before any work is handed to
    // the executor.
    if (createRationaleIntent(packageName) == null) {
      return Futures.immediateFuture(EmptyImmutableSet.EMPTY);
    }
    return Futures.submit(new PermissionQuery(this, packageName, 9), executor);
  }

  @Override
	public final FutureResult readPermissionResult(String packageName) {
    if (createRationaleIntent(packageName) == null) {
      // The fallback for an app without a rationale activity reports newFormatDeclared as true,
      // the same flag readPackagePermissions returns when it finds nothing.
      return Futures.immediateFuture(new ReadPermissionResult(EmptyImmutableSet.EMPTY, true));
    }
    return Futures.submit(new PermissionQuery(this, packageName, 10), executor);
  }

  /**
   * A non-empty first pass returns those permissions with the flag true. An empty first pass
   * followed by a non-empty metadata resource returns the resource's permissions with the flag
   * false. When both are empty, the result is the empty set with the flag true.
   */
  public final ReadPermissionResult readPackagePermissions(String packageName) {
    boolean newFormatDeclared = false;
    ImmutableIntSet permissions;
    PermissionSetBuilder builder = new PermissionSetBuilder();
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 4096);
      if (info.requestedPermissions != null) {
        for (String permissionString : info.requestedPermissions) {
          // Each string is parsed on its own, so an unrecognised string is skipped without
          // affecting the others.
          try {
            PermissionGroup permission = PermissionGroup.fromPermissionString(permissionString);
						if (permission == null) {
							throw new InvalidPermissionException(String.format("Invalid Permission String: %s", permissionString));
						}
						if (permissionFilter.isAllowed(permission.groupType)) {
							builder.add(permission);
            }
          } catch (InvalidPermissionException ignored) {
          }
        }
      }
      permissions = builder.build();
    } catch (PackageManager.NameNotFoundException e) {
      ((LogApi) ((LogApi) ((LogApi) LOGGER.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/healthdata/permissions/reader/PermissionReaderImpl", "readNewFormatPermissions", 272, "PermissionReaderImpl.java")).log("Could not read permissions for app [%s]", packageName);
      permissions = EmptyImmutableSet.EMPTY;
    }
    if (permissions.isEmpty()) {
      Intent intent = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE");
      intent.setPackage(packageName);
      Iterator i = queryRationaleActivities(intent, 128).iterator();
      Bundle metaData;
      if (i.hasNext()) {
        metaData = ((ResolveInfo) i.next()).activityInfo.metaData;
      } else {
        metaData = null;
      }
      // The labelled block lets a failed resource lookup leave with an empty set and still reach
      // the emptiness check that sets the flag.
      readOldFormat:
      {
        if (metaData != null && metaData.containsKey("health_permissions")) {
          int resId = metaData.getInt("health_permissions");
          String[] permissionStrings;
          try {
            permissionStrings = context.getPackageManager().getResourcesForApplication(packageName).getStringArray(resId);
          } catch (PackageManager.NameNotFoundException e) {
            permissions = EmptyImmutableSet.EMPTY;
            break readOldFormat;
          }
          PermissionSetBuilder builder2 = new PermissionSetBuilder();
          for (String permissionString : permissionStrings) {
            try {
              Matcher matcher = PERMISSION_PATTERN.matcher(permissionString);
              // The pattern always has exactly two groups, so this throws only when the string
              // does not match.
              if (!matcher.find() || matcher.groupCount() != 2) {
                throw new InvalidPermissionException(String.format("Malformed permissions: %s", permissionString));
              }
              String dataTypeString = matcher.group(1);
							dataTypeString.getClass();
							DataTypeDefinition dataType = (DataTypeDefinition) DataTypeRegistry.typesByName.get(dataTypeString);
              // An unknown type name, like every other parse failure in this loop, is logged and
              // skipped instead of failing the whole read.
              if (dataType == null) {
                throw new InvalidPermissionException(String.format("Data type string '%s' is not supported in permission string declarations.", dataTypeString));
              }
              String accessTypeString = matcher.group(2);
							accessTypeString.getClass();
              DataAccessMode accessType;
              try {
                accessType = DataAccessMode.fromName(accessTypeString);
              } catch (IllegalArgumentException e) {
                // fromName's IllegalArgumentException is rewrapped so the shared catch below logs
                // it and skips the string.
                throw new InvalidPermissionException(String.format("Invalid access type: %s", accessTypeString), e);
              }
							// Each old-format entry becomes a data-type permission and then its
							// group before filtering, so both paths add the same kind of value to
							// a builder.
							PermissionGroup permission = PermissionGroupMapper.fromPermission(Permission.create(dataType, accessType));
							if (permissionFilter.isAllowed(permission.groupType)) {
								builder2.add(permission);
              }
            } catch (InvalidPermissionException e) {
              ((LogApi) ((LogApi) ((LogApi) LOGGER.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/healthdata/permissions/reader/PermissionReaderImpl", "readOldFormatPermissions", 206, "PermissionReaderImpl.java")).log("Invalid permission [%s]", permissionString);
            }
          }
          permissions = builder2.build();
        } else {
          permissions = EmptyImmutableSet.EMPTY;
        }
      }
      if (permissions.isEmpty()) {
        newFormatDeclared = true;
      }
    } else {
      newFormatDeclared = true;
    }
    return new ReadPermissionResult(permissions, newFormatDeclared);
  }

  public final List queryRationaleActivities(Intent intent, int flags) {
    // Combines the caller's flags with 131072, keeps results that pass PermissionFilter(2) and
    // gathers them into the collection that ObjectFactory(9) supplies. Both callers use only the
    // first element.
    return (List) context.getPackageManager().queryIntentActivities(intent, flags | 131072 /* MATCH_ALL */).stream()
			.filter(new PermissionFilter(2))
			.collect(Collectors.toCollection(new ObjectFactory(9)));
  }
}
