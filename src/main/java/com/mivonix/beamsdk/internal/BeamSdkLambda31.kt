/*
 * Holds either a function or a format. accept logs a throwable through Timber and then hands it to
 * the captured function, while getScore rates a codec against the captured format. Both methods
 * cast the captured value, so only the one that matches the constructor used works.
 */
package com.mivonix.beamsdk.internal

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import io.reactivex.functions.Consumer
import timber.log.Timber

class BeamSdkLambda31 : Consumer<Any>, MediaCodecUtil.ScoreProvider<MediaCodecInfo> {
    @JvmField val captured: Any

    constructor(function: Function1<*, *>) {
        captured = function
    }

    constructor(format: Format) {
        captured = format
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        val errorAction = captured as Function1<Any?, Any?>
        val e = o as Throwable
        Timber.e(e)
        errorAction.invoke(e)
    }

    override fun getScore(codecInfo: MediaCodecInfo): Int {
        val format = captured as Format
        return try {
            // Score 1 marks a codec that supports the format, 0 one that does not, and -1 a codec
            // whose capability query threw.
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }
}
