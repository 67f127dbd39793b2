/*
 * Models the outcome of an image request as a drawable paired with the request that produced it.
 * The nested Metadata class holds four fields, and its equals, hashCode and toString each read all
 * four, so two instances built from identical values match.
 */
package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * The internal constructor keeps subclasses within this module, even though the type is public.
 */
public abstract class ImageResult internal constructor() {

    public abstract val drawable: Drawable

    public abstract val request: ImageRequest

    public class Metadata internal constructor(
        public val memoryCacheKey: MemoryCache.Key?,
        public val isSampled: Boolean,
        public val dataSource: DataSource,
        public val isPlaceholderMemoryCacheKeyPresent: Boolean,
    ) {

        /**
         * Equality is by value field by field, not by identity, so separately created instances
         * can compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Metadata) return false
            return memoryCacheKey == other.memoryCacheKey &&
                isSampled == other.isSampled &&
                dataSource == other.dataSource &&
                isPlaceholderMemoryCacheKeyPresent == other.isPlaceholderMemoryCacheKeyPresent
        }

        override fun hashCode(): Int {
            // Booleans contribute 1 or 0
            var result = memoryCacheKey?.hashCode() ?: 0
            // The hash folds fields left to right with multiplier 31: a null key and isSampled
            // true give 31 * 0 + 1 = 1 before dataSource is mixed in.
            result = 31 * result + (if (isSampled) 1 else 0)
            result = 31 * result + dataSource.hashCode()
            result = 31 * result + (if (isPlaceholderMemoryCacheKeyPresent) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Metadata(memoryCacheKey=$memoryCacheKey, isSampled=$isSampled, " +
                "dataSource=$dataSource, isPlaceholderMemoryCacheKeyPresent=$isPlaceholderMemoryCacheKeyPresent)"
        }
    }
}
