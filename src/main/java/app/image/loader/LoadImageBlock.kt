package app.image.loader

import app.image.cache.ImageCache
import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope
import kotlin.Result

class LoadImageBlock(
        private val loader: CoroutineImageLoader,
        private val key: String?
    ) {

        /**
         * Emits exactly one Result per call. loader.imageCache must be a MemoryImageCache, or the
         * casts below throw ClassCastException.
         */
        suspend fun LiveDataScope<Result<Bitmap>>.load() {
            if (key == null) {// No URL, exception
                emit(Result.failure(IllegalArgumentException("Image URL not available")))
                return
            }

            // Retrieve data from memory cache, if available
            with (loader.imageCache as ImageCache.MemoryImageCache) {
                cache[key]?.let {
                    emit(Result.success(it))
                    // A cache hit returns before the image source is asked.
                    return
                }
            }

            // Retrieve data from the image source
            val result = loader.imageSource.load(key)
            if (result != null) {
                // Store data in the cache
                with (loader.imageCache as ImageCache.MemoryImageCache) {
                    // Only successful loads are cached, so a failed key is fetched again next
                    // time.
                    cache[key] = result
                }
                // Return data as a result
                emit(Result.success(result))
            } else {// Failed retrieving the image
                emit(Result.failure(RuntimeException("Could not retrieve remote image")))
            }
        }
    }
