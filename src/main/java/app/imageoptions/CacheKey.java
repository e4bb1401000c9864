/*
 * Defines what a cache key must supply: equality, hashing, and a way to write itself into a
 * MessageDigest, with CHARSET as the shared UTF-8 charset for turning text into bytes.
 */
package app.imageoptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public abstract interface CacheKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public abstract boolean equals(Object paramObject);

    public abstract int hashCode();

    public abstract void updateDigest(MessageDigest paramMessageDigest);
}
