/*
 * Abstracts ExoPlayer creation so the pool can obtain players without knowing how they are
 * configured.
 */
package com.instacart.video

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer

interface ICExoPlayerFactory {
    fun createPlayer(context: Context): ExoPlayer
}
