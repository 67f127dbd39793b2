/*
 * Expands a storefront banners query result into a stream of combined banner states. On content,
 * each banner becomes its own observable. Async image banners backed by a category hero query run
 * a nested formula, carousel cards become immediate content, and anything else becomes an error
 * state. The banner streams are joined with combineLatest and passed through the combiner and
 * mapper. Loading and error each pass through as a single emission.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.core.randomUUID
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.StorefrontBannersQuery
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersAsyncImageMapper
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersCombiner
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersObservableMapper
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICStorefrontBannersContentMapper(
    private val formula: ICStorefrontBannersDataFormula,
    private val input: ICStorefrontBannersDataFormula.Input
) : Function<UCT<StorefrontBannersQuery.Data>, Observable<UCT<*>>> {
    override fun apply(t: UCT<StorefrontBannersQuery.Data>): Observable<UCT<*>> {
        return when (val type = t.asLceType()) {
            is Type.Loading.UnitType -> {
                Observable.just(Type.Loading.UnitType)
            }
            is Type.Content -> {
                // There is one source per banner, kept in query order, and combineLatest hands the
                // latest values to the combiner in that same order.
                val bannerSources = type.value.storefrontBanners.map { banner ->
                    val asContentManagementBannersCarouselCard = banner.asContentManagementBannersCarouselCard
                    val asyncImageBanner = banner.fragments.asyncImageBanner
                    val category = asyncImageBanner?.dataQuery?.asContentManagementDataQueriesCategoryHero
                    // The order of checks matters: a banner that has both a category hero async
                    // image and a carousel card is treated as an async image banner.
                    when {
                        asyncImageBanner != null && category != null -> {
                            // A missing banner id is replaced with a random UUID. The same
                            // resulting id also goes to the mapper below, so both use one value.
                            val innerInput = ICAsyncImageBannerFormula.Input(
                                bannerId = asyncImageBanner.id ?: randomUUID(),
                                cacheKey = input.cacheKey,
                                pageViewId = input.pageViewId,
                                retailerInventorySessionToken = input.retailerInventorySessionToken
                            )
                            formula.asyncImageBannerFormula.toObservable(innerInput).map(ICStorefrontBannersAsyncImageMapper(innerInput.bannerId, asyncImageBanner))
                        }
                        asContentManagementBannersCarouselCard != null -> {
                            Observable.just(
                                Type.Content(
                                    ICElement(
                                        data = ICStorefrontBannersDataFormula.Banner.CarouselCard(asContentManagementBannersCarouselCard),
                                        trackingProperties = asContentManagementBannersCarouselCard.viewSection.trackingProperties.value
                                    )
                                )
                            )
                        }
                        else -> {
                            // An unknown banner emits an error state instead of throwing, so
                            // combineLatest still gets a value for this slot.
                            Observable.just(
                                Type.Error.ThrowableType(
                                    Throwable("Unrecognized banner configuration $banner")
                                )
                            )
                        }
                    }
                }
                // combineLatest emits only after every banner source has emitted at least once. If
                // the list of banners is empty, it completes without emitting.
                Observable.combineLatest(bannerSources, ICStorefrontBannersCombiner()).map(ICStorefrontBannersObservableMapper())
            }
            is Type.Error.ThrowableType -> {
                Observable.just(Type.Error.ThrowableType(type.value))
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
