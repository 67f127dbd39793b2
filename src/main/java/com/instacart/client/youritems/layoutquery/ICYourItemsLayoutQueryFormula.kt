/*
 * Builds the Your Items page layout from the YourItemsLayoutQuery result fetched under a cache
 * key. The one-shot query is wrapped into the formula's UCT stream, and its data is mapped into
 * ICYourItemsLayoutQueryOutput. Most missing optional strings become empty strings. The
 * alternate-brands carousel is kept only when its title is non-empty and its position parses. The
 * card-size variant "normalGrid" maps to NORMAL_GRID and "smallGrid" to SMALL_GRID, and any other
 * value, or none, gives CONTROL. The out-of-stock alternatives block is copied across only when
 * the response has it.
 */
package com.instacart.client.youritems.layoutquery

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.logging.ICLog
import com.instacart.client.youritems.YourItemsLayoutQuery
import com.instacart.client.youritems.alternatebrands.ICAlternateBrandsUtils
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import com.pelvora.lce.mapContentUCT
import io.reactivex.rxjava3.core.Observable

class ICYourItemsLayoutQueryFormula(
    private val repo: ICApolloApi,
    private val alternateBrandsUtils: ICAlternateBrandsUtils
) : UCTFormula<ICYourItemsLayoutQueryFormula.Input, ICYourItemsLayoutQueryOutput>() {

    /**
     * cacheKey is passed straight to repo.query, so equal keys share one cached query result.
     */
    data class Input(
        val cacheKey: String,
    )

    override fun observable(input: Input): Observable<UCT<ICYourItemsLayoutQueryOutput>> {
        /**
         * fromSingle turns the single repo call into the observable that mapContentUCT then
         * reshapes.
         */
        return ICLceUtils.fromSingle {
            repo.query(input.cacheKey, YourItemsLayoutQuery())
        }
            .mapContentUCT { data ->
                val layout = data.viewLayout

                ICYourItemsLayoutQueryOutput(
                    pageTitle = layout.yourItems.header?.labelString.orEmpty(),
                    sortByString = layout.yourItems.sort?.sortByString.orEmpty(),
                    itemsSingularString = layout.yourItems.sort?.itemsSingularString.orEmpty(),
                    itemsPluralString = layout.yourItems.sort?.itemsPluralString.orEmpty(),
                    closeString = layout.yourItems.sort?.closeString.orEmpty(),
                    leastRecentlyBoughtLabelString = layout.yourItems.sort?.leastRecentlyBoughtLabelString.orEmpty(),
                    mostFrequentlyBoughtLabelString = layout.yourItems.sort?.mostFrequentlyBoughtLabelString.orEmpty(),
                    mostRecentlyBoughtLabelString = layout.yourItems.sort?.mostRecentlyBoughtLabelString.orEmpty(),
                    mostRelevantLabelString = layout.yourItems.sort?.mostRelevantLabelString.orEmpty(),
                    pageViewId = layout.yourItems.pageViewId,
                    alternateBrandsData = layout.yourItems.alternateBrands?.let { alternateBrands ->
                        val offset = try {
                            // substringAfter returns the whole string when "offset" is absent. So
                            // "offset3" gives 3, "offset-2" gives -2, and both "offset" and "top"
                            // throw NumberFormatException.
                            alternateBrands.positionVariant.substringAfter("offset").toInt()
                        } catch (e: NumberFormatException) {
                            // The parse error is logged and swallowed, so the page still loads
                            // without the carousel instead of failing.
                            ICLog.e(e, "Unable to parse for alternate carousel position")
                            null
                        }
                        // Both a non-empty title and a parsed offset are required. An empty
                        // disclaimer is still accepted, and any failed check leaves
                        // alternateBrandsData null.
                        if (alternateBrands.carouselTitleString.isNotEmpty() && offset != null) {
                            ICYourItemsLayoutQueryOutput.AlternateBrandsData(
                                carouselTitle = alternateBrands.carouselTitleString,
                                carouselDisclaimer = alternateBrands.disclaimerLabelString,
                                position = offset
                            )
                        } else {
                            null
                        }
                    },
                    legacyPageViewTrackingEventName = layout.yourItems.tracking?.legacyPageViewTrackingEventName.orEmpty(),
                    itemCardConfig = layout.items.fragments.itemCardLayout.toItemCardConfig(),
                    itemCardPresentation = when (layout.yourItems.itemCard?.yourItemCardSizeAndroidVariant) {
                        "normalGrid" -> ICYourItemsLayoutQueryOutput.ItemCardPresentation.NORMAL_GRID
                        "smallGrid" -> ICYourItemsLayoutQueryOutput.ItemCardPresentation.SMALL_GRID
                        else -> ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL
                    },
                    trackingProperties = layout.yourItems.trackingProperties.value,
                    outOfStockAlternatives = layout.yourItems.outOfStockAlternates?.let {
                        // The fields are copied one for one with no defaults, so their nullability
                        // follows the query's generated model.
                        ICYourItemsLayoutQueryOutput.OutOfStockAlternatives(
                            callToActionVariant = it.callToActionVariant,
                            carouselTitleString = it.carouselTitleString,
                            disclaimerLabelString = it.disclaimerLabelString,
                            hideSimilarButtonClickTrackingEventName = it.hideSimilarButtonClickTrackingEventName,
                            hideSimilarButtonViewTrackingEventName = it.hideSimilarButtonViewTrackingEventName,
                            hideSimilarString = it.hideSimilarString,
                            showSimilarString = it.showSimilarString,
                            replacementCarouselViewTrackingEventName = it.replacementCarouselViewTrackingEventName,
                            seeSimilarButtonClickTrackingEventName = it.seeSimilarButtonClickTrackingEventName,
                            seeSimilarButtonViewTrackingEventName = it.seeSimilarButtonViewTrackingEventName,
                        )
                    }
                )
            }
    }
}
