package com.instacart.video.cache

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICExoCacheManagerTest {
  @get:Rule val folder = TemporaryFolder()

  @Test fun clearDropsTheCachedVideosAndFreesTheFolderForANewCache() {
    val dir = folder.newFolder("video_cache")
    val database = StandaloneDatabaseProvider(RuntimeEnvironment.getApplication())
    val cache = ICExoCache(SimpleCache(dir, NoOpCacheEvictor(), database))
    val span = cache.startReadWrite("video-1", 0, C.LENGTH_UNSET.toLong())
    val file = cache.startFile("video-1", 0, 4)
    file.writeBytes(byteArrayOf(1, 2, 3, 4))
    cache.commitFile(file, 4)
    cache.releaseHoleSpan(span)
    val manager = ICExoCacheManager().apply { exoCache = cache }

    manager.clear()

    assertNull(manager.exoCache)
    assertTrue(cache.isReleased)
    val reopened = SimpleCache(dir, NoOpCacheEvictor(), database)
    assertTrue(reopened.keys.isEmpty())
    reopened.release()
  }
}
