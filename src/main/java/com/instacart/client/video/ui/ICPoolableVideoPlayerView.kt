/*
 * Plays a muted, looping video in a view that borrows its ExoPlayer from a shared pool. All
 * binding goes through bindToPlayer: a player this view already holds is reset and reused;
 * otherwise the view queues itself on the pool, which later hands a player over through
 * onPlayerReady. Setting playerPool or attaching to the window starts binding only when
 * currentVideoData is already set, and assigning currentVideoData alone never binds. On detach the
 * held player is stopped, unhooked from the PlayerView and listener, and returned to the pool. The
 * preview image covers the video whenever it is not playing.
 */
package com.instacart.client.video.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.video.ICVideoData
import com.instacart.video.ICExoPlayerPool

/**
 * A video player that requests an <code>ExoPlayer</code> from an <code>ICExoPlayerPool</code>
 * and recycles it when this View is detached from the view hierarchy.
 */
class ICPoolableVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICExoPlayerPool.PlayerReadyListener {

    private val videoPlayerView: PlayerView
    val previewImageView: AppCompatImageView

    /**
     * Assigning a pool binds at once if video data is present; without data, nothing is requested
     * until the next attach.
     */
    var playerPool: ICExoPlayerPool? = null
        set(value) {
            field = value

            val player = currentVideoData
            if (value != null && player != null) {
                bindToPlayer(player)
            }
        }

    /**
     * Read when a player is delivered and on attach; changing it does not restart playback by
     * itself.
     */
    var currentVideoData: ICVideoData? = null
    /**
     * Non-null from onPlayerReady until detach; while set, bindToPlayer reuses it instead of
     * queuing a new pool request.
     */
    var player: ExoPlayer? = null

    /**
     * Added in playVideoData and removed on detach, so a recycled player no longer drives this
     * view's preview image.
     */
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            ICLog.d("onIsPlayingChanged - $isPlaying")
            previewImageView.visibility = if (isPlaying) GONE else VISIBLE
        }

        override fun onPlayerError(error: PlaybackException) {
            val tag = currentVideoData?.tag ?: "UnknownTag"
            ICLog.w(error, "$tag Failed to load video.")

            previewImageView.visibility = VISIBLE
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__scrollable_video_view, this)
        // Both children must exist in the inflated layout; if either is missing, construction
        // throws.
        previewImageView = ViewBindings.findChildViewById(this, com.stripe.android.R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.stripe.android.R.id.image))
        videoPlayerView = ViewBindings.findChildViewById(this, R.id.video_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.video_view))
    }

    fun bindToPlayer(data: ICVideoData) {
        playerPool?.let { playerPool ->
            val player = this.player
            if (player != null) {
                ICLog.d("bindData - Previous player still valid.  Clearing and reusing")

                // The reused player is stopped and emptied before playVideoData sets the new item
                // and prepares again.
                player.clearMediaItems()
                player.stop()

                playVideoData(data, player)
            } else {
                // Once the pool is cleared, it serves no more requests, so this view stays without
                // a player.
                if (!playerPool.cleared) {
                    // Repeated binds, for example setting the pool and then attaching, would
                    // otherwise queue this view twice.
                    if (!playerPool.playerRequests.contains(this)) {
                        ICLog.d("requester added queue")
                        playerPool.playerRequests.addLast(this)
                        // The player may be delivered during this call or later, always through
                        // onPlayerReady.
                        playerPool.processRequests()
                    } else {
                        ICLog.d("requester already in request queue")
                    }
                } else {
                    ICLog.d("requestPlayer - Request for $this ignored.  Pool already cleared")
                }
            }
        } ?: ICLog.w("playerPool is null. bindToPlayer call ignore.")
    }

    override fun onAttachedToWindow() {
        currentVideoData?.let { bindToPlayer(it) }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        player?.let { currentPlayer ->
            currentPlayer.clearMediaItems()
            currentPlayer.stop()
            videoPlayerView.player = null
            currentPlayer.removeListener(listener)
        }

        // Called even when no player is held, in which case the pool gets this view with a null
        // player.
        playerPool?.recyclePlayer(this, player)

        // Dropping the reference makes the next bind go through the pool instead of reusing a
        // player the pool now owns.
        player = null

        ICLog.d("onDetachedFromWindow - player cleared and reset")

        super.onDetachedFromWindow()
    }

    override fun onPlayerReady(player: ExoPlayer) {
        val videoData = currentVideoData

        // A queued request can be served after the data was removed; the unused player then goes
        // straight back.
        if (videoData == null) {
            ICLog.d("onPlayerReady - Player delivered but VideoData was null")
            playerPool?.recyclePlayer(this, player)
        } else {
            this.player = player
            playVideoData(videoData, player)
        }
    }

    private fun playVideoData(data: ICVideoData, player: ExoPlayer) {
        player.addListener(listener)
        // With volume 0, infinite repeat and playWhenReady, the video starts silently and loops
        // once preparation finishes.
        player.volume = 0f
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        videoPlayerView.player = player
        player.setMediaItem(MediaItem.fromUri(data.videoUrl))
        player.prepare()

        ICLog.d("playVideoData - Video Player configured and preparing")
    }
}
