package app.image.cache

import android.graphics.Bitmap

/**
 * Where loaded images are kept between loads.
 */
sealed interface ImageCache {

    /**
     * Keeps the most recently stored bitmaps in memory, by URL, for the life of the process. Once
     * more than [MAX_ENTRIES] are stored, the least recently used one is dropped.
     */
    object MemoryImageCache : ImageCache {
        private const val MAX_ENTRIES = 64

        val cache: MutableMap<String, Bitmap> = java.util.Collections.synchronizedMap(
            object : LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>?): Boolean {
                    return size > MAX_ENTRIES
                }
            }
        )
    }
}
