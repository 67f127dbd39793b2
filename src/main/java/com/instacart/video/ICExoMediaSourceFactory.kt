/*
 * Abstracts how a MediaSourceFactory is obtained for a context, so player factories can work with
 * cached or uncached loading.
 */
package com.instacart.video

import android.content.Context

import com.google.android.exoplayer2.source.MediaSourceFactory

interface ICExoMediaSourceFactory {
    fun createMediaSourceFactory(context: Context): MediaSourceFactory
}
