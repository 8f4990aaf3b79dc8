package unnamed;

/** Gives access to the {@link DailyMaintenanceEnqueuer}. */
public interface DailyMaintenanceReceiverComponent {
  DailyMaintenanceEnqueuer dailyMaintenanceEnqueuer();
}
