package unnamed;

/** Provides a {@link DailyRefreshDisplayDataReceiver}. */
public interface DailyRefreshReceiverComponent {

  /** Returns a {@link DailyRefreshDisplayDataReceiver}. */
  DailyRefreshDisplayDataReceiver dailyRefreshReceiver();
}
