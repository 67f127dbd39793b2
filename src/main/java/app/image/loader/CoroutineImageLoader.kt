/*
 * Groups a dispatcher, an image cache (in-memory by default) and a source that turns a URL into a
 * Bitmap, by default by downloading and decoding it.
 */
package app.image.loader

import app.image.cache.ImageCache
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineDispatcher
import java.net.URL
import kotlin.io.use

class CoroutineImageLoader(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val imageCache: ImageCache = ImageCache.MemoryImageCache,
    @JvmField val imageSource: ImageSource = ImageSource.NetworkImageSource()
) {

    interface ImageSource {
        class NetworkImageSource : ImageSource {
            override suspend fun load(url: String): Bitmap? {
                // Any thrown failure, such as a malformed URL or a network error, yields null
                // instead of propagating.
                return try {
                    URL(url).run {
                        openStream()
                    }?.use {
                        BitmapFactory.decodeStream(it) }
                } catch (t: Throwable) { null
                }
            }
        }

        suspend fun load(url: String): Bitmap?
    }
}
