/*
 * Applies one audio focus change code to the AudioFocusManager that owns the given listener. Each
 * known code sets the manager's focus state, issues a player command, or both.
 */
package com.instacart.design.view

import android.annotation.SuppressLint
import android.media.AudioManager
import android.util.Log
import com.google.android.exoplayer2.AudioFocusManager
import com.google.android.exoplayer2.C

internal class AudioFocusChangeRunnable(
    private val listener: AudioFocusManager.AudioFocusListener,
    private val focusChange: Int
) : Runnable {

  override fun run() {
    val manager = listener.`this$0`
    @SuppressLint("SwitchIntDef")
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> {
        manager.setAudioFocusState(1)
        manager.executePlayerCommand(1)
      }
      AudioManager.AUDIOFOCUS_LOSS -> {
        // On a permanent loss, the player command goes out before focus is abandoned.
        manager.executePlayerCommand(-1)
        manager.abandonAudioFocusIfHeld()
      }
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || (manager.audioAttributes != null && manager.audioAttributes!!.contentType == C.CONTENT_TYPE_SPEECH)) {
          manager.executePlayerCommand(0)
          manager.setAudioFocusState(2)
        } else {
          manager.setAudioFocusState(3)
        }
      else -> Log.w(TAG, "Unknown focus change type: $focusChange")
    }
  }

  companion object {
    private const val TAG = "AudioFocusManager"
  }
}
