/*
 * Wraps one captured value and uses it in whichever of two roles the constructor picked. As an
 * RxJava consumer, it passes a user response's userId to a captured function. As an ExoPlayer
 * extractors factory, it builds one subtitle extractor for a captured format. Each method casts
 * the captured value, so only the method that matches the constructor used can succeed.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.internal.networking.models.UserResponse
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.text.SubtitleExtractor
import io.reactivex.functions.Consumer

class BeamSdkLambda30 : Consumer<Any>, ExtractorsFactory {
    @JvmField val captured: Any

    constructor(function: Function1<*, *>) {
        captured = function
    }

    constructor(format: Format) {
        captured = format
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        val successAction = captured as Function1<Any?, Any?>
        val response = o as UserResponse
        successAction.invoke(response.userId)
    }

    override fun createExtractors(): Array<Extractor> {
        val format = captured as Format
        val result = arrayOfNulls<Extractor>(1)
        // If the default subtitle decoder factory supports the format, the extractor decodes with
        // a decoder made for it; any other format gets the unknown-subtitles extractor instead.
        result[0] = if (SubtitleDecoderFactory.DEFAULT.supportsFormat(format))
            SubtitleExtractor(
                    SubtitleDecoderFactory.DEFAULT.createDecoder(format), format)
        else
            DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format)
        return result.requireNoNulls()
    }
}
