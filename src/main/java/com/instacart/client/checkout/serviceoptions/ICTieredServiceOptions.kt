/*
 * Holds checkout service options as data classes with read-only properties: service tiers, dates
 * with their time windows, shipping options, an optional placement banner and error, and a
 * free-form meta map. A date lists its times directly and may also split them into sub groupings,
 * which refer to times only by id. A sub grouping's times are recovered through the extension
 * declared inside Date, so that lookup needs a Date in scope as well as the grouping.
 */
package com.instacart.client.checkout.serviceoptions

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.pelvora.lce.UC

data class ICTieredServiceOptions(
    val placement: Placement?,
    val tiers: List<Tier>,
    val dates: List<Date>,
    val shippingOptions: List<Time>,
    val error: Error?,
    val meta: Map<String, Any>,
) {

    data class ServiceTag(
        val label: String,
        val color: String?
    )

    data class Placement(
        val id: String,
        val message: String?,
        val messageColor: Color?,
        val backgroundColor: Color?
    )

    data class Tier(
        val name: String,
        val icon: String,
        val isAvailable: Boolean,
        val serviceOptionId: String,
        val priceModifier: UC<Label>,
        val priceModifierImage: ICImageModel,
        val primaryLabel: String,
        val secondaryLabel: String?,
        val selectedSecondaryLabel: String?,
        val primaryLabelHighlightColor: Color?,
        val secondaryLabelHighlightColor: Color?,
        val iconHighlightColor: Color?,
        val isExpandable: Boolean,
        val isPreselected: Boolean,
        val isFree: Boolean,
        val trackingEventSource: String,
        val pricePrefixStrikethrough: String?,
    )

    /**
     * The id is the key that SubGrouping.timeIds matches against; the same type also fills the
     * top-level shippingOptions list.
     */
    data class Time(
        val id: String,
        val price: UC<Label>,
        val tierPrice: Label?,
        val fullWindow: String,
        val timeWindow: String,
        val windowSubtitle: String,
        val description: String,
        val isAvailable: Boolean,
        val serviceTag: ServiceTag?
    )

    data class Error(
        val descriptionLines: List<String>,
        val action: ICLabelledAction,
        val title: String,
        val image: Image?
    )

    data class Label(
        val text: String,
        val color: Color?
    )

    /**
     * Because getTimes is a member extension, callers need this Date as a dispatch receiver, for
     * example inside with(date) { grouping.getTimes() }.
     */
    data class Date(
        val dateFull: String,
        val message: List<ICFormattedText>,
        val day: String,
        val date: String,
        val times: List<Time>,
        val subGroupings: List<SubGrouping>?,
        val defaultSelection: Boolean
    ) {

        // The times of this date whose ids belong to the given sub grouping.
        fun SubGrouping.getTimes(): List<Time> {
            // Here times is this Date's list and timeIds is the grouping's, so the result keeps
            // the Date's order: times [a, b, c] with timeIds [c, a] give [a, c]. Ids with no
            // matching time are ignored, and empty timeIds give an empty list.
            return times.filter { time ->
                timeIds.contains(time.id)
            }
        }
    }

    /**
     * Holds ids only, so the same Time can appear in several groupings, and a time named by no
     * grouping is reachable only through Date.times.
     */
    data class SubGrouping(
        val id: String,
        val title: String?,
        val timeIds: List<String>
    )
}
