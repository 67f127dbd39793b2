/*
 * Supplies an ExoPlayer MediaSourceFactory that loads media over HTTP, optionally through a disk
 * cache that a provider returns for a context. The factory is built on the first call and then
 * reused. Later calls ignore their context, and the cache provider runs only while that first
 * factory is built.
 */
package com.instacart.video

import android.content.Context

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

class ICDefaultExoMediaSourceFactory(
    private val cacheProvider: ((Context) -> Cache)? = null
) : ICExoMediaSourceFactory {

    private var mediaSourceFactory: MediaSourceFactory? = null

    override fun createMediaSourceFactory(context: Context): MediaSourceFactory {
        // The context from the first call decides the cache for every later caller.
        return mediaSourceFactory ?: newFactory(context).also { mediaSourceFactory = it }
    }

    private fun newFactory(context: Context): MediaSourceFactory {
        // Without a cache provider, plain HTTP loading is used
        val dataSourceFactory = cacheProvider?.let { cacheProvider ->
            CacheDataSource.Factory().apply {
                setCache(cacheProvider.invoke(context))
                setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                // After a cache error, later reads bypass the cache and go straight to HTTP
                // instead of failing.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }
        // Plain HTTP loading is used when no cache provider was given.
        val upstreamFactory: DataSource.Factory = dataSourceFactory ?: DefaultHttpDataSource.Factory()
        return DefaultMediaSourceFactory(
            upstreamFactory,
            DefaultExtractorsFactory()
        )
    }
}
