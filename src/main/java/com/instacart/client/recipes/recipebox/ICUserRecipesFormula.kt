/*
 * Loads the user's favorite and purchased recipe-box tiles through a query and exposes them, with
 * collection tracking properties, as output. State starts with forceRefresh set, which makes
 * evaluate declare the query stream; a content result stores the tiles and sets the flag from the
 * event. Favorite-change events from the bus set the flag again, so the query is declared anew.
 * Output copies state fields directly, so tiles stay null until content arrives.
 */
package com.instacart.client.recipes.recipebox

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

class ICUserRecipesFormula(
    private val repo: ICUserRecipesRepo,
    private val favoritismEventBus: ICRecipeFavoriteEventBus
) : Formula<ICUserRecipesFormula.Input, ICUserRecipesFormula.State, ICUserRecipesFormula.Output>() {

    /**
     * The two element ids become the ids of the favorite and purchased ICElement tiles; cacheKey
     * is handed to the repo query.
     */
    data class Input(
        val cacheKey: String,
        val validation: ICRecipeBoxFormula.RetailerValidation,
        val favoriteElementId: String,
        val purchasedElementId: String
    )

    /**
     * forceRefresh decides whether the query stream is part of the updates on each evaluation.
     */
    data class State(
        val forceRefresh: Boolean,
        val favoriteTileElement: ICElement<ICRecipeBoxTile>? = null,
        val purchasedTileElement: ICElement<ICRecipeBoxTile>? = null,
        val collectionTrackingProperties: Map<String, Any> = emptyMap()
    )

    data class Output(
        val favoriteTileElement: ICElement<ICRecipeBoxTile>?,
        val purchasedTileElement: ICElement<ICRecipeBoxTile>?,
        val collectionTrackingProperties: Map<String, Any>
    ) {
        /**
         * Empty output with no tiles and no tracking properties.
         */
        constructor() : this(
            favoriteTileElement = null,
            purchasedTileElement = null,
            collectionTrackingProperties = emptyMap()
        )
    }

    override fun initialState(input: Input): State {
        // Starting true makes the first evaluation begin loading at once.
        return State(forceRefresh = true)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val snapshot = this
        return Evaluation(
            output = Output(
                favoriteTileElement = snapshot.state.favoriteTileElement,
                purchasedTileElement = snapshot.state.purchasedTileElement,
                collectionTrackingProperties = snapshot.state.collectionTrackingProperties
            ),
            updates = snapshot.context.updates {
                // The query stream is declared only while the flag is set, so clearing it takes
                // the stream out of the updates.
                if (state.forceRefresh) {
                    onEvent(RxStream.fromObservable {
                        ICLceUtils.singleToUCE {
                            // None sends the query with its defaults; RetailerData asks for
                            // retailer validation and sends the inventory token only when it is
                            // non-null, else marks it absent.
                            val query: InspirationYourContentQuery = when (val validation = input.validation) {
                                ICRecipeBoxFormula.RetailerValidation.None -> {
                                    InspirationYourContentQuery()
                                }
                                is ICRecipeBoxFormula.RetailerValidation.RetailerData -> {
                                    InspirationYourContentQuery(
                                        retailerSessionToken = validation.inventoryToken?.let { ApolloInput.optional(it) } ?: ApolloInput.absent(),
                                        validateRetailer = ApolloInput.optional(true)
                                    )
                                }
                            }

                            // The repo turns raw query data into a response carrying favorites,
                            // purchased and tracking properties.
                            repo.apolloApi.query(
                                cacheKey = input.cacheKey,
                                query = query
                            ).map { data -> repo.toRecipeBoxResponse(data) }
                        }
                    }) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // The flag takes !event.isContent(); a missing favorites or
                                // purchased section gives a null tile, and the tiles get
                                // in-section ranks 1 and 2. Loading and Error leave state
                                // unchanged.
                                val response = type.value
                                transition(
                                    state.copy(
                                        forceRefresh = !event.isContent(),
                                        favoriteTileElement = response.favorites?.let { favorites -> ICElement(input.favoriteElementId, favorites, mapOf("in_section_rank" to 1)) },
                                        purchasedTileElement = response.purchased?.let { purchased -> ICElement(input.purchasedElementId, purchased, mapOf("in_section_rank" to 2)) },
                                        collectionTrackingProperties = response.trackingProperties
                                    )
                                )
                            }
                            is Type.Error -> none()
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }
                // Reload the recipe box whenever a favorite changes.
                onEvent(RxStream.fromObservable { favoritismEventBus.favoritismChangeEvents() }) {
                    // Setting the flag on every favorite change puts the query stream back into
                    // the updates on the next evaluation.
                    transition(
                        state.copy(
                            forceRefresh = true
                        )
                    )
                }
            }
        )
    }
}
