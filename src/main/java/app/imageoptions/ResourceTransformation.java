package app.imageoptions;

import android.content.Context;

/**
 * An interface for transforming a resource to a specific size.
 *
 * @param <T> The type of the object the transformation handles.
 */
public interface ResourceTransformation<T extends Object> extends CacheKey {
  /**
   * Transforms the given resource.
   *
   * @param context   The context.
   * @param resource  The resource to transform.
   * @param outWidth  The desired width.
   * @param outHeight The desired height.
   */
  com.bumptech.glide.load.engine.Resource<T> transform(Context context, com.bumptech.glide.load.engine.Resource<T> resource,
      int outWidth, int outHeight);
}
