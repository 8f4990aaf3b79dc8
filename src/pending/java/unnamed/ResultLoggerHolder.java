package unnamed;

public final class ResultLoggerHolder {
    public static final LoggerWrapper logger = new LoggerWrapper(LogBackends.forName(""));
}
