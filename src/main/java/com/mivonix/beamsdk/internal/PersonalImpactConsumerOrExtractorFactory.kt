/*
 * Holds either an extractors factory or a function. accept passes a received PersonalDto to the
 * captured function, and createProgressiveMediaExtractor wraps the captured factory in a
 * BundledExtractorsAdapter. Each method casts the captured value, so only the one that matches the
 * constructor used works.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.internal.networking.models.PersonalDto
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import io.reactivex.functions.Consumer

class PersonalImpactConsumerOrExtractorFactory : Consumer<Any>, ProgressiveMediaExtractor.Factory {
    @JvmField val captured: Any

    constructor(factory: ExtractorsFactory) {
        captured = factory
    }

    constructor(function: Function1<*, *>) {
        captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val successAction = captured as Function1<Any?, Any?>
        val dto = value as PersonalDto
        successAction.invoke(dto)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        // playerId is not read. Each call builds a new adapter around the same captured factory.
        return BundledExtractorsAdapter(captured as ExtractorsFactory)
    }
}
