/*
 * Holds the text labels, page-view tracking data and optional feature sections that describe the
 * Your Items page layout, as a single immutable value. The nested enums and data classes carry the
 * optional parts: the item card presentation, the alternate brands carousel and the out-of-stock
 * alternatives. The out-of-stock section can be built from a raw variant name, which a secondary
 * constructor maps onto an enum. The companion's EMPTY instance gives a blank default.
 */
package com.instacart.client.youritems.layoutquery

import com.instacart.client.ui.itemcards.ICItemCardConfig

data class ICYourItemsLayoutQueryOutput(
    val pageTitle: String,
    val sortByString: String,
    val itemsSingularString: String,
    val itemsPluralString: String,
    val closeString: String,
    val leastRecentlyBoughtLabelString: String,
    val mostFrequentlyBoughtLabelString: String,
    val mostRecentlyBoughtLabelString: String,
    val mostRelevantLabelString: String,
    val pageViewId: String,
    val alternateBrandsData: AlternateBrandsData?,
    val legacyPageViewTrackingEventName: String,
    val itemCardConfig: ICItemCardConfig?,
    val itemCardPresentation: ItemCardPresentation?,
    val trackingProperties: Map<String, Any?>,
    val outOfStockAlternatives: OutOfStockAlternatives?
) {
    /**
     * Nullable where it is used in the output, so null means no presentation was given, not
     * CONTROL.
     */
    enum class ItemCardPresentation {
        CONTROL,
        SMALL_GRID,
        NORMAL_GRID;

        /**
         * An empty companion lets extension functions be declared on the enum's type name.
         */
        companion object
    }
    
    /**
     * The position is stored as given, with no range check here.
     */
    data class AlternateBrandsData(
        val carouselTitle: String,
        val carouselDisclaimer: String,
        val position: Int
    )

    /**
     * The variant can be passed as an enum or as a name string. For example, "Cta" yields CTA and
     * "banner" yields NONE. The display strings are required, while every tracking event name may
     * be null.
     */
    data class OutOfStockAlternatives(
        val callToActionVariant: CallToActionVariant,
        val carouselTitleString: String,
        val disclaimerLabelString: String,
        val hideSimilarString: String,
        val showSimilarString: String,
        val hideSimilarButtonClickTrackingEventName: String?,
        val hideSimilarButtonViewTrackingEventName: String?,
        val replacementCarouselViewTrackingEventName: String?,
        val seeSimilarButtonClickTrackingEventName: String?,
        val seeSimilarButtonViewTrackingEventName: String?
    ) {
        // Matches the variant name case-insensitively; unknown names fall back to NONE.
        constructor(
            callToActionVariant: String,
            carouselTitleString: String,
            disclaimerLabelString: String,
            hideSimilarString: String,
            showSimilarString: String,
            hideSimilarButtonClickTrackingEventName: String?,
            hideSimilarButtonViewTrackingEventName: String?,
            replacementCarouselViewTrackingEventName: String?,
            seeSimilarButtonClickTrackingEventName: String?,
            seeSimilarButtonViewTrackingEventName: String?
        ) : this(
            CallToActionVariant
                .values()
                .firstOrNull { it.name.equals(callToActionVariant, ignoreCase = true) }
                ?: CallToActionVariant.NONE,
            carouselTitleString,
            disclaimerLabelString,
            hideSimilarString,
            showSimilarString,
            hideSimilarButtonClickTrackingEventName,
            hideSimilarButtonViewTrackingEventName,
            replacementCarouselViewTrackingEventName,
            seeSimilarButtonClickTrackingEventName,
            seeSimilarButtonViewTrackingEventName
        )
    }

    /**
     * NONE is also the fallback for any variant name that matches no constant.
     */
    enum class CallToActionVariant {
        CTA,
        NONE;

        companion object
    }

    companion object {
        /**
         * Arguments are positional, so reordering same-typed parameters in the primary constructor
         * would silently shift these values. All strings are blank, the optional sections are null
         * and the tracking map is empty.
         */
        val EMPTY: ICYourItemsLayoutQueryOutput = ICYourItemsLayoutQueryOutput(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            "",
            null,
            null,
            mapOf(),
            null
        )
    }
}
