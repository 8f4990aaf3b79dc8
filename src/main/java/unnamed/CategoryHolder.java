/*
 * Four untyped slots reused by three construction shapes: a category row's title, background and
 * subtitle views found in the given CategoryView; four fresh list builders; or the migration
 * task's dependencies, which createLaunchTask casts back out. Which shape built the holder decides
 * which reads are valid.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.categories.CategoryView;

// The same four slots are shared by several unrelated holder shapes.
public final class CategoryHolder {
    public final Object titleView;
    public final Object subtitleView;
    public final Object background;
    public final Object categoryView;

    public CategoryHolder(final CategoryView view) {
        this.categoryView = view;
        this.titleView = (TextView) view.findViewById(2131362057);
        this.background = view.findViewById(2131362054);
        this.subtitleView = (TextView) view.findViewById(2131362438);
    }

    public CategoryHolder(final byte[] marker) {
        // Each slot gets its own new builder, so the four slots hold distinct objects.
        this.titleView = new ImmListBuilder();
        this.subtitleView = new ImmListBuilder();
        this.background = new ImmListBuilder();
        this.categoryView = new ImmListBuilder();
    }

    public CategoryHolder() {
        this.titleView = new ImmListBuilder();
        this.subtitleView = new ImmListBuilder();
        this.background = new ImmListBuilder();
        this.categoryView = new ImmListBuilder();
    }

    /**
     * Slot mapping read back by createLaunchTask: scheduler in subtitleView, context in
     * background, controller in titleView, delegate in categoryView. A holder from another
     * constructor makes those casts throw ClassCastException.
     */
    public CategoryHolder(final DefaultMigrationWorkerScheduler scheduler, final Context context, final MigrationInfoActivityController activityController, final MigrationApiImpl delegate) {
        this.subtitleView = scheduler;
        this.background = context;
        this.titleView = activityController;
        this.categoryView = delegate;
    }

    /**
     * With the migration task dependencies (the four-argument constructor): the task {@code
     * activity} runs when it is launched while the migration flow decides where it goes.
     */
    public MigrationTask2 createLaunchTask(final android.app.Activity activity) {
        final PlayServicesClient launch = PlayServicesClient.forLaunch(activity);
        // getCallingPackage is null unless the activity was started for a result.
        return new MigrationTask2((Context) this.background, activity.getCallingPackage(),
                (DefaultMigrationWorkerScheduler) this.subtitleView, launch,
                (MigrationInfoActivityController) this.titleView, (MigrationApiImpl) this.categoryView);
    }
}
