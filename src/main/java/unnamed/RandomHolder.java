package unnamed;

import java.util.Random;

/** The app's shared source of random numbers (the daily maintenance spreads its work with it). */
public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {
    }
}
