/*
 * Wraps one ExoPlayer in a zooming PlayerView with controls. Three properties drive it: url loads
 * and prepares media, playing starts or pauses, and muted zeroes the volume and restores it later.
 * On detach the player is released, and the next attach builds a new one. Attach also reapplies
 * repeat-off, cropping scale mode and mute, then reloads the current url.
 */
package com.instacart.client.video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.instacart.client.starmarket.R

@SuppressLint("WrongConstant")
class ICSimpleVideoPlayerView(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

  /**
   * One player is built per view and released on detach; a view attached again gets a new one.
   */
  private var exoPlayer = with(LayoutInflater.from(context).inflate(R.layout.ic__video_player, this, false) as ConstraintLayout) {
    val videoView = ViewBindings.findChildViewById<PlayerView>(this, R.id.video_view)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.video_view))

    ExoPlayer.Builder(context).build().also {
      videoView.player = it
    }
  }

  /**
   * Example: at volume 0.5, muting stores 0.5 and sets 0; unmuting restores 0.5, or 1 if nothing
   * was ever stored.
   */
  private var savedVolume: Float? = null

  /**
   * Set on detach because a released ExoPlayer cannot play again; the next attach checks it to
   * build a replacement.
   */
  private var released = false

  var url: String? = null
    set(value) {
      field = value
      updatePlayer()
    }

  /**
   * Only forwards to the player now; updatePlayer reapplies the value after a url change or
   * attach.
   */
  var playing = false
    set(value) {
      field = value

      if (value) {
        exoPlayer.play()
      } else {
        exoPlayer.pause()
      }
    }

  var muted = false
    set(value) {
      field = value
      if (value) {
        savedVolume = exoPlayer.volume
        exoPlayer.volume = 0F
      } else {
        exoPlayer.volume = savedVolume ?: 1F
      }
    }

  init {
    val playerView = PlayerView(context, null).apply {
      resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
      useController = true
      player = exoPlayer
    }
    addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (released) {
      exoPlayer = ExoPlayer.Builder(context).build()
      (getChildAt(0) as PlayerView).player = exoPlayer
      released = false
    }
    exoPlayer.apply {
      repeatMode = Player.REPEAT_MODE_OFF
      setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

      // The mute state is reapplied on attach, keeping any volume saved before muting.
      if (muted) {
        savedVolume = savedVolume ?: exoPlayer.volume
        exoPlayer.volume = 0F
      }
    }

    updatePlayer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    exoPlayer.release()
    released = true
  }

  private fun updatePlayer() {
    // Nothing loads while url is null; each call sets the item again, which resets playback to the
    // start.
    val url = url ?: return

    exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
    exoPlayer.prepare()
    if (playing) {
      exoPlayer.play()
    } else {
      exoPlayer.pause()
    }
  }
}
