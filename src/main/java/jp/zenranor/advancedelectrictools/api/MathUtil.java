package jp.zenranor.advancedelectrictools.api;

import java.util.Random;

public class MathUtil {

    private static final Random RANDOM = new Random();

    /**
     * A uniform random value between min and max. Note the order: max comes first.
     */
    public static double getRandomFromRange(double max, double min) {
        // With the arguments swapped, the result still lies between the two values.
        return min + RANDOM.nextDouble() * (max - min);
    }
}
