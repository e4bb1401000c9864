/*
 * Opens a classpath resource as a stream, falling back to the system class loader when this class
 * has none, and returns null when the resource is missing.
 */
package resources;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
    public final InputStream openResource(String path) {
        try {
            ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(path);
            }
            URL resource = classLoader.getResource(path);
            if (resource == null) {
                return null;
            }
            URLConnection urlConnection = resource.openConnection();
            // Keeps the connection from reusing a cached copy of the underlying file, such as an
            // already opened jar.
            urlConnection.setUseCaches(false);
            return urlConnection.getInputStream();
        } catch (Throwable thrown) {
            // Any failure, checked IOException included, leaves unwrapped; sneakyThrow always
            // throws, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
