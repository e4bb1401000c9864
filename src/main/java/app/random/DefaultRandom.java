/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, so no state is shared across
 * threads.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class DefaultRandom extends AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        // Returns a value in [from, until). ThreadLocalRandom throws IllegalArgumentException
        // unless from is less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
