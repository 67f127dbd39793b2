/*
 * Dagger module that provides a media source factory whose disk cache is shared through
 * ICExoCacheManager. The cache provider reuses the manager's cache while it is not released.
 * Otherwise it builds a SimpleCache in a video_cache folder under the app cache directory,
 * evicting least recently used content beyond a size from calcCacheSizeBytes. It then stores the
 * new cache back on the manager.
 */
package com.instacart.video

import android.os.StatFs

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.instacart.video.cache.ICExoCache
import com.instacart.video.cache.ICExoCacheManager

import dagger.Module
import dagger.Provides

import java.io.File

@Module
object ICExoModule {

    @Provides
    @JvmStatic
    fun provideCacheMediaSourceFactory(
        cacheManager: ICExoCacheManager,
    ): ICExoMediaSourceFactory {
        return ICDefaultExoMediaSourceFactory(
            cacheProvider = { context ->
                cacheManager.exoCache?.takeIf { cache ->
                    !cache.isReleased
                } ?: run {
                    val dir = File(context.cacheDir, VIDEO_CACHE_DIR)
                    val maxBytes = calcCacheSizeBytes(context.cacheDir.absolutePath)
                    val defaultDatabase = ExoDatabaseProvider(context)
                    val exoSimpleCache = SimpleCache(
                        dir,
                        LeastRecentlyUsedCacheEvictor(maxBytes),
                        defaultDatabase
                    )
                    val newExoCache = ICExoCache(exoSimpleCache)
                    // Stored so that later providers reuse this instance until it is released.
                    cacheManager.exoCache = newExoCache
                    newExoCache
                }
            }
        )
    }

    /**
     * Calculates the size of cache
     * @param path - cache directory path
     * @return size of cache expressed in bytes
     * <br>
     * Calculate the size using the following approach if possible, otherwise return default:
     * <br>
     * Percentage of volume: [CACHE_SIZE_PERCENT]
     */
    private fun calcCacheSizeBytes(path: String): Long {
        return try {
            val stat = StatFs(path)
            // Takes two percent of the volume's total size, truncated to whole bytes.
            val percentBytes =
                (CACHE_SIZE_PERCENT * stat.blockCountLong * stat.blockSizeLong).toLong()
            // For example, a 64 GiB volume gives about 1.28 GiB, which is clamped to 250 MB. A 512
            // MiB volume gives about 10 MiB, which is raised to 16 MB.
            val coerceIn = percentBytes.coerceIn(MIN_CACHE_SIZE_BYTES, MAX_CACHE_SIZE_BYTES)
            coerceIn
        } catch (e: Exception) {
            // Any failure, such as StatFs rejecting the path, falls back to the minimum size.
            MIN_CACHE_SIZE_BYTES
        }
    }

    private const val MIN_CACHE_SIZE_BYTES: Long = 16 * 1024 * 1024  // 16 MB
    private const val MAX_CACHE_SIZE_BYTES: Long = 250 * 1024 * 1024 // 250 MB
    private const val CACHE_SIZE_PERCENT = 0.02 // 2%
    private const val VIDEO_CACHE_DIR = "video_cache"
}
