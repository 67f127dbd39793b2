/*
 * Builds a new ExoPlayer on each call, configured with the constructor's media source factory
 * source, video scaling mode and audio attributes. The MediaSourceFactory is fetched from the
 * injected ICExoMediaSourceFactory on the first call and kept for every later player.
 */
package com.instacart.video

import android.content.Context

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSourceFactory

class ICDefaultExoPlayerFactory(
    private val mediaSourceFactoryFactory: ICExoMediaSourceFactory = ICDefaultExoMediaSourceFactory(),
    private val scalingMode: Int = C.VIDEO_SCALING_MODE_SCALE_TO_FIT,
    private val audioAttributes: AudioAttributes = AudioAttributes.DEFAULT,
    private val handleAudioFocus: Boolean = false
) : ICExoPlayerFactory {

    private var mediaFactory: MediaSourceFactory? = null

    override fun createPlayer(context: Context): ExoPlayer {
        val mediaFactory = this.mediaFactory ?: mediaSourceFactoryFactory.createMediaSourceFactory(context).also { factory ->
            this.mediaFactory = factory
        }

        // The application context is passed, so the built player is tied to it rather than to the
        // caller's context.
        val build = ExoPlayer.Builder(context.applicationContext).apply {
            setMediaSourceFactory(mediaFactory)
            setVideoScalingMode(scalingMode)
            // When handleAudioFocus is true, the player requests and manages audio focus itself;
            // the default leaves that to the caller.
            setAudioAttributes(audioAttributes, handleAudioFocus)
        }.build()
        return build
    }
}
