/*
 * Carries the objects a deletion dialog needs. The six final fields are typed Object, so each
 * reader casts them back to the type it expects. The dialog constructor derives context and
 * resources from the host fragment and wraps the arguments in DeletionParameters. The second
 * constructor fills the same final fields from its six arguments under other names and also sets
 * the four mutable fields.
 */
package unnamed;

import android.content.Context;


import java.util.concurrent.Executor;

public final class DeleteDataFragmentPeer {
  public final Object context;
  public final Object resources;
  public final Object dialogFactory;
  public final Object deletionFormatter;
  public final Object appInfo;
  public final Object visualElements;
  // The same objects under the names the loaders read them by (set by the loader form only).
  public Object permissionManager;
  public Object packageQueryHelper; // the loader's PackageQueryHelper, set by its maker
  public Object executor;
  public Object logger;

  /**
   * Maps each term through a CaseFunction built from dataAccessMode and collects the results into
   * an ImmutableList.
   */
  public static final ImmutableList mapAll(ImmutableList terms, DataAccessMode dataAccessMode) {
    return (ImmutableList)
        terms.stream()
            .map(
                new CaseFunction(
                    dataAccessMode,
                    14))
            .collect(ImmutableSetCollector.TO_LIST);
  }

  public DeleteDataFragmentPeer(
      DeleteDataDialogFragment hostFragment,
      ViewTransformPeer dialogFactory,
      DeletionRequest deletionArguments,
      PackageManagerWrapper appInfo,
      CardBinder visualElements) {
    // resources is read from this same context, so both reflect the host fragment's context.
    this.context = hostFragment.requireContext();
    this.resources = ((Context) this.context).getResources();
    this.dialogFactory = dialogFactory;
    this.deletionFormatter = new DeletionParameters(deletionArguments);
    this.appInfo = appInfo;
    this.visualElements = visualElements;
  }

  public DeleteDataFragmentPeer(
      Preconditions2 preconditions,
      PermissionManager permissionManager,
      PermissionConfig dataService,
      HealthDataMigrator dataController,
      Executor executor,
      CardBinder cardBinder) {
    this.dialogFactory = preconditions;
    this.resources = permissionManager;
    this.deletionFormatter = dataService;
    this.visualElements = dataController;
    this.appInfo = executor;
    this.context = cardBinder;
    this.permissionManager = permissionManager;
    this.executor = executor;
    this.logger = cardBinder;
  }
}
