/*
 * Analytics section with no elements that reports only section-level details. sectionDetails
 * combines the props' format and content type with the fixed capacity, and takes the caller's
 * contentId as the section rank and totalLoadTime as the additional properties.
 */
package com.instacart.client.yourrecipes.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionDetails
import com.instacart.client.page.analytics.ICSectionProps

class ICUserInspirationSection(
    override val props: ICSectionProps,
    val sectionCapacity: Int
) : ICSection<Unit> {
    override val elements: List<ICElement<Unit>> = emptyList()

    override fun sectionDetails(
        contentId: Int?,
        totalLoadTime: Map<String, Any>?
    ): ICSectionDetails = ICSectionDetails(
        format = props.format,
        sectionCapacity = sectionCapacity,
        sectionContentType = props.contentType,
        sectionRank = contentId,
        additionalProperties = totalLoadTime
    )

    companion object {
        // Shared placeholder with the empty page-load parameter, blank type strings, no load
        // tracking and a capacity of 0.
        val EMPTY = ICUserInspirationSection(
            props = ICSectionProps(
                pageLoadId = ICAnalyticsParameter.EMPTY,
                type = "",
                contentType = "",
                loadTracking = null
            ),
            sectionCapacity = 0
        )
    }
}
