/*
 * Runs the storefront banners query, then starts a child stream for each returned banner and
 * combines them into one list. The observable switches from the query state to the child combine
 * only on content, and loading and errors pass straight out. Async image banners go through the
 * image banner formula and a category hero mapper. Carousel cards are emitted directly, and other
 * banners are skipped.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.type.ContentManagementVisibilityConditionParams
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.ContentManagementCategoryHeroQuery
import com.instacart.client.storefront.StorefrontBannersQuery
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.formula.delegates.UCTFormula
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the storefront banners, optionally scoped to a collection hub, and emits them as
 * carousel cards and category heroes.
 */
class ICStorefrontBannersDataFormula(
    val apolloApi: ICApolloApi,
    val asyncImageBannerFormula: ICAsyncImageBannerFormula
) : UCTFormula<ICStorefrontBannersDataFormula.Input, ICStorefrontBannersDataFormula.Output>() {

    /**
     * cacheKey keys both the query and every child formula. collectionHubId may be null and is
     * sent inside the visibility condition params.
     */
    data class Input(
        val pageViewId: String,
        val cacheKey: String,
        val collectionHubId: String?,
        val retailerInventorySessionToken: String
    )

    data class Output(
        val banners: List<ICElement<Banner>>
    )

    /**
     * Sealed, so consumers can match on exactly the two kinds that the child streams produce.
     */
    sealed class Banner {
        data class CategoryHero(
            val id: String,
            val data: ContentManagementCategoryHeroQuery.ContentManagementCategoryHero
        ): Banner()

        data class CarouselCard(
            val data: StorefrontBannersQuery.AsContentManagementBannersCarouselCard
        ): Banner()
    }

    override fun observable(input: Input): Observable<UCT<Output>> {
        // switchMap drops the child streams of an earlier query result as soon as a newer query
        // state arrives.
        return storefrontBannersOperation(input)
            .switchMap { bannersEvent ->
                when (val type = bannersEvent.asLceType()) {
                    is Type.Content<*> -> bannersChildOperation(input, type.value as StorefrontBannersQuery.Data)
                        .map(ContentUctMapper())
                    is Type.Loading.UnitType -> Observable.just<UCT<Output>>(type)
                    is Type.Error.ThrowableType -> Observable.just<UCT<Output>>(type)
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
    }

    /**
     * Each run emits loading first, then content or a throwable error. Errors are caught per run,
     * so the outer stream does not terminate with onError.
     */
    private fun storefrontBannersOperation(input: Input): Observable<UCT<Any?>> {
        val query = StorefrontBannersQuery(
            retailerInventorySessionToken = input.retailerInventorySessionToken,
            visibilityConditionParams = ApolloInput.fromNullable(ContentManagementVisibilityConditionParams(ApolloInput.optional(input.collectionHubId))),
            cacheKey = ApolloInput.optional(input.cacheKey)
        )
        // Builds a fresh query stream on every switchMap run.
        val factory = { apolloApi.query(input.cacheKey, query) }
        // Re-runs the query from the start whenever the relay emits
        val retryRelay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // startWithItem(Unit) runs the query once on subscribe, before any relay emission.
        return retryRelay.startWithItem(Unit)
            .switchMap {
                factory()
                    .toObservable()
                    .map<UCE<StorefrontBannersQuery.Data, Throwable>> { data -> Type.Content(data) }
                    .onErrorReturn { error -> Type.Error.ThrowableType(error) }
                    .startWithItem(Type.Loading.UnitType)
            }
            .map(UceToUctMapper)
    }

    private fun bannersChildOperation(
        input: Input,
        data: StorefrontBannersQuery.Data
    ): Observable<UCT<List<ICElement<Banner>>>> {
        // Banners that are neither an async image nor a carousel card map to null and are left
        // out.
        val childOperations = data.storefrontBanners.mapNotNull<StorefrontBannersQuery.StorefrontBanner, Observable<UCT<ICElement<Banner>>>> { banner ->
            val asyncImage = banner.fragments.asyncImageBanner
            val carouselCard = banner.asContentManagementBannersCarouselCard
            when {
                // The async image check comes first, so a banner matching both kinds is treated as
                // a category hero.
                asyncImage != null -> {
                    // A banner without an id gets a random one, so its key differs on every load.
                    val bannerId = asyncImage.id ?: randomUUID()
                    asyncImageBannerFormula
                        .toObservable(
                            ICAsyncImageBannerFormula.Input(
                                key = bannerId,
                                cacheKey = input.cacheKey,
                                pageViewId = input.pageViewId,
                                retailerInventorySessionToken = input.retailerInventorySessionToken,
                            )
                        )
                        .map(CategoryHeroUctMapper(bannerId, asyncImage))
                }
                // A carousel card needs no further load, so it is one content state that completes
                // at once; combineLatest keeps its last value.
                carouselCard != null -> Observable.just<UCT<ICElement<Banner>>>(
                    Type.Content(
                        ICElement(
                            data = Banner.CarouselCard(carouselCard),
                            elementDetails = carouselCard.viewSection.trackingProperties.value
                        )
                    )
                )
                else -> null
            }
        }
        // combineLatest emits only after every child has emitted once, and with no children it
        // emits nothing, so no banners is content at once. The list order follows the order of
        // banners in the query result.
        if (childOperations.isEmpty()) return Observable.just(Type.Content(emptyList()))
        // Each emission of any child reruns BannersCombineLatestFunction over the latest states of
        // all children, so a single reloading hero turns the whole list back to loading.
        return Observable.combineLatest(childOperations, BannersCombineLatestFunction())
    }
}
