/*
 * Builds the flash sale section row. It reads the logged-in configuration from a child formula and
 * fetches flash sale info from the repo once a cache key, zone and postal code are known, storing
 * each repo event in State. When content and a cache key are present, the item ids go to the item
 * card layout child formula, which supplies the rows. Any upcoming sale becomes a countdown card
 * whose parts are clamped to fixed ranges.
 */
package com.instacart.client.flashsale

import android.widget.ImageView
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.flashsale.repo.ICFlashSaleInfo
import com.instacart.client.flashsale.repo.ICFlashSaleRepo
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.atoms.Image
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class ICFlashSaleRowFormulaImpl(
    val configurationFormula: ICLoggedInConfigurationFormula,
    val repo: ICFlashSaleRepo,
    val itemCardLayoutFormula: ICItemCardLayoutFormula
) : Formula<ICFlashSaleRowFormula.Input, ICFlashSaleRowFormulaImpl.State, ICFlashSaleSectionRowRenderModel>(),
    ICFlashSaleRowFormula {
    /**
     * The request starts as Loading, so the first render has no rows and no countdown card until
     * the repo stream delivers content.
     */
    override fun initialState(input: ICFlashSaleRowFormula.Input): State = State()

    override fun Snapshot<ICFlashSaleRowFormula.Input, State>.evaluate(): Evaluation<ICFlashSaleSectionRowRenderModel> {
        val config = context.child(configurationFormula).value
        val cacheKey = config?.bundle?.cacheKey
        val activeZoneId = config?.bundle?.legacyAttributes?.activeZoneId
        val postalCode = config?.bundle?.currentPostalCode?.code
        // For cross-retailer rows, a null retailer is passed to the repo as its key argument and
        // is also part of the stream key.
        val retailerId = when {
            input.crossRetailer -> null
            else -> config?.bundle?.currentRetailerId
        }

        // Null unless the latest repo event held content.
        val flashSaleInfo = state.request.contentOrNull()
        val layout = when {
            // Rows are requested only when both the fetched info and the cache key exist;
            // otherwise layout is null and the rows render empty.
            flashSaleInfo != null && cacheKey != null -> {
                context.child(
                    itemCardLayoutFormula, ICItemCardLayoutFormula.Input(
                        cacheKey = cacheKey,
                        layoutKey = "flash-sale-carousel",
                        layoutType = when {
                            // Cross-retailer rows use a carousel; otherwise the layout type is
                            // None with XL cards.
                            input.crossRetailer -> ICItemCardLayoutFormula.LayoutType.Carousel
                            else -> ICItemCardLayoutFormula.LayoutType.None(
                                cardType = ICItemCardType.XL()
                            )
                        },
                        itemCollectionEvent = Type.Content(
                            ICItemCardLayoutFormula.ItemCollectionData(
                                itemIdsV4 = flashSaleInfo.itemIds,
                                adsFeaturedProductData = listOf()
                            )
                        ),
                        pagination = ICItemCardLayoutFormula.Pagination(pageSize = 10),
                        quantityTypeToggleAllowed = config?.isItemQuantityTypeToggleAllowed() ?: false,
                        navigateToItemDetails = input.onShowItem,
                        onImageLoaded = {},
                        trackingParams = ICTrackingParams.EMPTY,
                        quickAddAlternativeAction = input.quickAddAlternativeAction,
                        itemCardConfig = ICItemCardConfig(
                            sizeVariant = ItemCardVariant.LARGE,
                            surface = ICItemCardConfig.Surface.FlashSale,
                            secondaryImage = object : Image {
                                override fun apply(view: ImageView) {
                                    view.setImageResource(R.drawable.temporary_secondary_image_big_deal_remove_me_i_am_unused)
                                }
                            }
                        )
                    )
                )
            }
            else -> null
        }

        // The countdown uses the clock at evaluation time, so it reflects the moment this formula
        // last ran.
        val upcomingSale = when {
            flashSaleInfo != null && flashSaleInfo.upcomingSale != null -> {
                val now = Instant.now()
                // For example, 1 d 2 h 3 min 30 s rounds to 1 d 2 h 4 min, and 59 min 30 s rounds
                // to 60 min, which gives 1 h 0 min.
                val exactDuration = Duration.between(now, flashSaleInfo.upcomingSale.saleStartsAt)
                // Round a partial minute up before splitting so it carries into hours and days.
                val duration = if (exactDuration.minusMinutes(exactDuration.toMinutes()).toMillis() > 0) Duration.ofMinutes(exactDuration.toMinutes() + 1) else exactDuration

                // Once the sale has started, the duration is negative: −90 s gives 0 d, 0 h, −1
                // min, and the coercion below turns that into zeros.
                val days = duration.toDays()
                val hours = duration.minusDays(days).toHours()
                val minutes = duration.minusDays(days).minusHours(hours).toMinutes()

                // Each part is clamped to the companion ranges, so 150 days shows as 99 and
                // negative parts show as 0.
                ICFlashSaleSectionRowRenderModel.UpcomingSaleCard(
                    title = flashSaleInfo.upcomingSale.title,
                    subtitle = flashSaleInfo.upcomingSale.subtitle,
                    body = flashSaleInfo.upcomingSale.body,
                    days = days.toInt().coerceIn(UPCOMING_SALE_COUNTDOWN_DAYS_RANGE),
                    hours = hours.toInt().coerceIn(UPCOMING_SALE_COUNTDOWN_HOURS_RANGE),
                    minutes = minutes.toInt().coerceIn(UPCOMING_SALE_COUNTDOWN_MINUTES_RANGE)
                )
            }
            else -> null
        }

        return Evaluation(
            renderModel = ICFlashSaleSectionRowRenderModel(
                rows = layout?.rows.orEmpty(),
                upcomingSaleCard = upcomingSale
            ),
            updates = context.updates {
                when {
                    // The repo is subscribed only once the cache key, active zone and postal code
                    // are all known; until then State keeps its current request.
                    cacheKey != null && activeZoneId != null && postalCode != null -> {
                        // The key holds every query argument, so a change in any of them, the
                        // retailer included, yields a new stream in place of the old one.
                        val stream = RxStream.fromObservable(key = listOf(cacheKey, activeZoneId, postalCode, retailerId)) {
                            repo.getInfo(
                                cacheKey = cacheKey,
                                postalCode = postalCode,
                                zoneId = activeZoneId,
                                key = retailerId
                            ).toUCT()
                        }
                        // Every UCT event, loading and error included, replaces the whole State.
                        onEvent(stream) { event ->
                            transition(State(request = event))
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Days allow two digits, while hours and minutes follow clock limits.
         */
        val UPCOMING_SALE_COUNTDOWN_DAYS_RANGE = 0..99
        val UPCOMING_SALE_COUNTDOWN_HOURS_RANGE = 0..23
        val UPCOMING_SALE_COUNTDOWN_MINUTES_RANGE = 0..59
    }

    /**
     * Holds only the latest repo event; the render model is rebuilt from it on each evaluation.
     */
    data class State(
        val request: UCT<ICFlashSaleInfo> = Type.Loading.UnitType
    )
}
