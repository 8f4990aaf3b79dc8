/*
 * Starts the asynchronous permission load for one package and wraps the resulting future in a
 * LoadedResult. A non-zero mode fans out four loads through the shared PermissionStateManager and
 * merges them with HeaderItemsCallable; mode 0 combines permission state and config through
 * SwitchingAsyncFunction. Follow-up work runs on the controller's executor, and each result is
 * tracked by its error reporter under a numeric id.
 */
package unnamed;

public final class AppPermissionsLoader implements ResultLoader {

  public final PermissionStateManager controller;
  public final String packageName;
  public final ImmutableIntSet requestedPermissions;
  public final ImmutableIntSet grantedPermissions;
  private final int mode;

  public AppPermissionsLoader(
          PermissionStateManager controller,
          String packageName,
          ImmutableIntSet requestedPermissions,
          ImmutableIntSet grantedPermissions,
          int i) {
    mode = i;
    this.controller = controller;
    this.packageName = packageName;
    this.requestedPermissions = requestedPermissions;
    this.grantedPermissions = grantedPermissions;
  }

  @Override
  public final LoadedResult load(ProtoFieldWriter closer) {
    if (mode != 0) {
      PermissionStateManager controller = this.controller;
      ImmutableIntSet grantedPermissions = this.grantedPermissions;
      ImmutableIntSet requestedPermissions = this.requestedPermissions;
      FluentFuture appPermissionsFuture = controller.appPermissionsProvider.load(packageName);
      FutureResult permissionStateFuture =
              controller.loadPermissionState(packageName, requestedPermissions, grantedPermissions);
      // The raw permission state goes through MultiFunction2 first, so the callable receives the
      // transformed value rather than the loadPermissionState result.
      FutureResult stateResult =
              Futures.transformAsync(permissionStateFuture,
                      new MultiFunction2(controller, packageName, 10),
                      controller.executor);
      FutureResult configFuture = controller.permissionConfig.load(packageName);
      FluentFuture historicLimitDateFuture =
              PermissionScreenViewHolder.loadHistoricLimitDate(controller.featureFlags, packageName);
      // whenAllSucceed runs the callable only once all four inputs have succeeded, which lets it
      // read each with getDone; note the constructor order: app permissions, transformed state,
      // limit date, config.
      FutureResult result =
              Futures.whenAllSucceed(
                      historicLimitDateFuture,
                      appPermissionsFuture,
                      configFuture,
                      stateResult).call(
                      new HeaderItemsCallable(
                              controller,
                              appPermissionsFuture,
                              stateResult,
                              historicLimitDateFuture,
                              configFuture,
                              packageName),
                      controller.executor);

      controller.errorReporter.track(227772, result);
      return new LoadedResult(result);
    }
    PermissionStateManager controller = this.controller;
    ImmutableIntSet grantedPermissions = this.grantedPermissions;
    ImmutableIntSet requestedPermissions = this.requestedPermissions;
    FutureResult configFuture = controller.permissionConfig.load(packageName);
    // whenAllComplete runs SwitchingAsyncFunction once both inputs are done, even if one of them
    // failed.
    FluentFuture result =
            Futures.whenAllComplete(controller.loadPermissionState(packageName, requestedPermissions, grantedPermissions), configFuture).callAsync(
                            new SwitchingAsyncFunction(controller, configFuture, packageName, 5),
                            controller.executor);

    controller.errorReporter.track(166106, result);
    return new LoadedResult(result);
  }
}
