/*
 * Wraps a single page-analytics load event for a section as a Formula effect.
 */
package com.instacart.client.home.categories

import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Effects

class TrackSectionLoadEffects(
    private val analytics: ICPageAnalytics,
    private val section: ICSection<*>,
    private val sectionRank: Int?,
    private val additionalProperties: Map<String, String>
) : Effects {

    /**
     * Forwards the section, the optional rank and the extra properties to trackLoad; a null rank
     * is passed through as is.
     */
    override fun execute() {
        analytics.trackLoad(section = section, rank = sectionRank, additionalProperties = additionalProperties)
    }
}
