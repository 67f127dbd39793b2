/*
 * Hands out ExoPlayer instances to queued listeners, reusing idle players from a fixed-size pool
 * and creating new ones through the factory. New players are created up to poolSize unless
 * overflow is allowed. Callers add listeners to playerRequests and call processRequests, which
 * serves requests in order until one cannot be served. recyclePlayer returns a player, resets it
 * into the pool or releases it, and then serves waiting requests. After clear, pooled players are
 * released, recycled ones are released at once, and no more requests are served.
 */
package com.instacart.video

import android.content.Context

import androidx.core.util.Pools

import com.google.android.exoplayer2.ExoPlayer
import com.instacart.client.logging.ICLog

import kotlin.collections.ArrayDeque

class ICExoPlayerPool(
    private val context: Context,
    private val playerFactory: ICExoPlayerFactory,
    private val poolSize: Int = 3,
    private val allowPoolOverflow: Boolean = false
) {
    /**
     * Holds idle players only; players handed out to listeners are not tracked here.
     */
    private val pool = Pools.SimplePool<ExoPlayer>(poolSize)
    val playerRequests = ArrayDeque<PlayerReadyListener>()
    /**
     * Nothing sets this back to false, so a cleared pool stays cleared.
     */
    var cleared = false
        private set
    /**
     * While false, processRequests leaves requests queued; after setting it back to true,
     * processRequests must be called to serve them.
     */
    var enabled = true
    /**
     * Counts players created since the last clear; it is not lowered when recyclePlayer releases a
     * player because the pool is full.
     */
    private var playerCount = 0

    interface PlayerReadyListener {
        fun onPlayerReady(player: ExoPlayer)
    }

    fun clear() {
        cleared = true
        var player = pool.acquire()
        while (player != null) {
            player.release()
            player = pool.acquire()
        }
        playerCount = 0
        ICLog.d("Pool cleared")
    }

    /**
     * Reset a player's state and add it to the pool.
     */
    fun recyclePlayer(listener: PlayerReadyListener, player: ExoPlayer?) {
        // The listener is dropped from the queue even if it never got a player, so this call also
        // cancels a pending request.
        playerRequests.remove(listener)
        if (player == null) {
            ICLog.d("resetPlayer - player was null")
            return
        }

        if (cleared) {
            ICLog.d("resetPlayer - pool already cleared")
            player.release()
            return
        }

        // SimplePool.release returns false when the pool is full, and then the player is released
        // instead. It throws if the same instance is already pooled.
        val releasedSuccessfully = pool.release(player)
        if (releasedSuccessfully) {
            ICLog.d("resetPlayer - adding player to pool")
            // The player is stopped and emptied before processRequests can hand it to the next
            // listener.
            player.stop()
            player.clearMediaItems()
            processRequests()
        } else {
            ICLog.d("resetPlayer - releasing player")
            player.release()
            processRequests()
        }
    }

    fun processRequests() {
        if (!enabled || cleared) {
            ICLog.d("processRequests - not enabled, skipping. ${playerRequests.size} awaiting players.")
            return
        }
        // Requests are served first in, first out.
        val listener = if (playerRequests.isEmpty()) null else playerRequests.removeFirst()

        if (listener == null) {
            return
        }

        var listenerNotified = false
        val playerFromPool = pool.acquire()
        if (playerFromPool != null) {
            ICLog.d("processRequests - Play from pool")
            listenerNotified = true
            listener.onPlayerReady(playerFromPool)
        }

        if (!listenerNotified) {
            // For example, with poolSize 3, three players handed out and an empty pool, a fourth
            // request waits for a recycle when overflow is off.
            if (allowPoolOverflow || playerCount < poolSize) {
                ICLog.d("processRequests - Creating new player - allowPoolOverflow($allowPoolOverflow), overflowed(${playerCount >= poolSize})")
                listenerNotified = true
                val player = playerFactory.createPlayer(context)
                playerCount++
                listener.onPlayerReady(player)
            }
        }

        if (!listenerNotified) {
            // The listener goes back to the head, so it keeps its turn, and the recursion stops
            // here.
            playerRequests.addFirst(listener)
        } else {
            // Recurses to serve the next queued request; the depth grows with the number of
            // requests served in one call.
            processRequests()
        }
    }
}
