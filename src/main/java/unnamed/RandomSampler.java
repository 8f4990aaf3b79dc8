package unnamed;

import java.util.Random;

/** Decides at random, with the given ratio of yeses, whether an event is sampled. */
public final class RandomSampler {
    private final Random random;
    private final float ratio;

    public RandomSampler(Random random, float ratio) {
        this.random = random;
        this.ratio = ratio;
    }

    public boolean shouldSample() {
        return ratio >= 1f || (ratio > 0f && random.nextFloat() < ratio);
    }
}
