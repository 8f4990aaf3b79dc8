/*
 * One Consumer whose action is chosen by the tag fixed at construction. Tags 0, 1, 2, 5, 6, 7, 8,
 * 10 and 14 hand the element to DateFormatter.consume, and 3 cancels a Future. Tags 4, 11 and 13
 * close a ResourceHandle. Tags 9 and 12 send a request through a PlayServicesClient, and 15 to 17
 * stop or start lifecycle objects. Tag 18 and every other value dismiss a Dismissable. An element
 * of the wrong type for its tag throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.concurrent.Future;
import java.util.function.Consumer;

public final class SwitchingConsumer implements Consumer {
    private final int tag;

    public SwitchingConsumer(int tag) {
        this.tag = tag;
    }

    @Override
    public final void accept(Object e) {
        switch(this.tag) {
            case 0:
                DateFormatter.consume(e);
                return;
            case 1:
                DateFormatter.consume(e);
                return;
            case 2:
                DateFormatter.consume(e);
                return;
            case 3:
                ((Future)e).cancel(false);
                return;
            case 4:
                ((ResourceHandle)e).close();
                return;
            case 5:
                DateFormatter.consume(e);
                return;
            case 6:
                DateFormatter.consume(e);
                return;
            case 7:
                DateFormatter.consume(e);
                return;
            case 8:
                DateFormatter.consume(e);
                return;
            case 9:
                // The holder's state must be a PlayServicesClient. The request carries the
                // integration action, and send's result goes to ErrorReporter with code 92 and a
                // failure message.
                SharedStateHolder integrationHolder = (SharedStateHolder)e;
                FeedbackRequest.Builder integrationBuilder = FeedbackRequest.builder();
                integrationBuilder.action = "com.google.android.apps.healthdata.APP_INTEGRATION_REQUEST";
                integrationBuilder.setRequiresAuth(false);
                FeedbackRequest integrationRequest = integrationBuilder.build();
                ErrorReporter.reportFailure(92, ((PlayServicesClient)integrationHolder.state).send(integrationRequest), "Failed to execute feedback request in Play Services");
                return;
            case 10:
                DateFormatter.consume(e);
                return;
            case 11:
                ((ResourceHandle)e).close();
                return;
            case 12:
                SharedStateHolder migrationHolder = (SharedStateHolder)e;
                FeedbackRequest.Builder migrationBuilder = FeedbackRequest.builder();
                migrationBuilder.action = "com.google.android.apps.healthdata.MIGRATION_FEEDBACK";
                migrationBuilder.setRequiresAuth(false);
                FeedbackRequest migrationRequest = migrationBuilder.build();
                // Same path as tag 9 but with the migration feedback action and code 94.
                ErrorReporter.reportFailure(94, ((PlayServicesClient)migrationHolder.state).send(migrationRequest), "Failed to execute feedback request in Play Services");
                return;
            case 13:
                ((ResourceHandle)e).close();
                return;
            case 14:
                DateFormatter.consume(e);
                return;
            case 15:
                ((Stoppable)e).stop();
                return;
            case 16:
                ((Lifecycle)e).start();
                return;
            case 17:
                ((Lifecycle)e).stop();
                return;
            case 18:
                Dismissable dismissable = (Dismissable)e;
                Level2 level = Flags.defaultLevel;
                dismissable.dismiss();
                return;
            // Every tag outside 0 to 18 takes this branch, so an unknown tag dismisses just as tag
            // 18 does.
            default:
                ((Dismissable)e).dismiss();
        }
    }

    /**
     * Every tag takes the default Consumer.andThen: this accept runs first, then the given
     * consumer. A null consumer throws NullPointerException here.
     */
    public final java.util.function.Consumer andThen(java.util.function.Consumer consumer) {
        switch(this.tag) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            case 16:
                return Consumer.super.andThen(consumer);
            case 17:
                return Consumer.super.andThen(consumer);
            case 18:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
