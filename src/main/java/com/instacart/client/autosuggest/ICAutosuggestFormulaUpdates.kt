/*
 * Declares which streams the autosuggest formula listens to, based on the builder's input and
 * state and on the constructor values. A suggestions fetch is declared once a session token and a
 * zone id exist and, when the input config is cross-retailer, the retailer id list has loaded.
 * Without a token but with a retailer config, an inventory session stream is declared. When the
 * input config is cross-retailer, configuration is present and the ids are not yet loaded, a
 * stream fetches them, and this is what gates the fetch. A keyboard stream is added whenever
 * keyboard configuration is given. The fetch gate reads the input config flag, while the choice of
 * fetch kind reads the constructor flag.
 */
package com.instacart.client.autosuggest

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.core.type.Service
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.Type

internal class ICAutosuggestFormulaUpdates(
    private val retailerInventorySessionToken: String?,
    private val zoneId: String?,
    private val formula: ICAutosuggestFormula,
    private val isCrossRetailerSearch: Boolean,
    private val cacheKey: String,
    private val retailerConfig: ICAutosuggestRetailerConfig?,
    private val configuration: ICLoggedInAppConfiguration?,
) : (StreamBuilder<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>) -> Unit {

    override fun invoke(builder: StreamBuilder<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>) {

        // Ensure that if we are in cross-retailer mode, we have the retailer list before trying to
        // get autocomplete
        val hasResolvedRetailerIds = if (builder.input.config.isCrossRetailerSearch) {
            // Only a loaded content value counts here, so while the ids are loading or have
            // failed, no suggestions fetch is declared.
            builder.state.crossRetailerIds.isContent()
        } else {
            true
        }

        // Kick off fetching autocompletes, either a short list of starter autosuggestions or the
        // actual typeahead suggestions as the user types.
        if (retailerInventorySessionToken != null && zoneId != null && hasResolvedRetailerIds) {
            // The query is trimmed before the check, so a whitespace-only query such as "  " still
            // gets the starter terms instead of a typeahead request.
            val stream = when (builder.state.query.trim().isBlank()) {
                true -> {
                    // If blank, fetch the initial term suggestions (both cross-retailer and not)
                    if (isCrossRetailerSearch) {
                        // Each stream is keyed by its input, so a change to any field, such as the
                        // initial data stream key or the session id, gives a new key.
                        val input = ICCrossRetailerAutosuggestInitialTermsUseCase.Input(
                            cacheKey = cacheKey,
                            streamKey = builder.state.initialDataStreamKey,
                            zoneId = zoneId,
                            sessionId = builder.state.sessionId
                        )
                        ICCrossRetailerAutosuggestInitialTermsFetchStream(
                            input = input,
                            stableKey = input,
                            useCase = formula.crossRetailerInitialTermsUseCase
                        )
                    } else {
                        // The starter terms request asks for at most five recent terms.
                        val input = ICAutosuggestInitialTermsUseCase.Input(
                            cacheKey = cacheKey,
                            retailerInventorySessionToken = retailerInventorySessionToken,
                            recentsLimit = 5,
                            streamKey = builder.state.initialDataStreamKey,
                            sessionId = builder.state.sessionId
                        )
                        ICAutosuggestInitialTermsFetchStream(
                            input = input,
                            stateKey = input,
                            useCase = formula.initialTermsUseCase
                        )
                    }
                }
                false -> {
                    // if not blank, make typeahead request (both cross-retailer and not)
                    if (isCrossRetailerSearch) {
                        // Loading and error both map to an empty id list, and any other type
                        // throws. When the input config is cross-retailer, the gate above lets
                        // only content reach this point.
                        val input = ICCrossRetailerSearchAutosuggestionsStream.Input(
                            cacheKey = cacheKey,
                            retailerIds = when (val crossRetailerIds = builder.state.crossRetailerIds.asLceType()) {
                                is Type.Loading.UnitType -> listOf()
                                is Type.Content -> crossRetailerIds.value
                                is Type.Error.ThrowableType -> listOf()
                                else -> throw IllegalStateException("this should not happen: $crossRetailerIds")
                            },
                            query = builder.state.query.trim(),
                            zoneId = zoneId,
                            sessionId = builder.state.sessionId,
                        )
                        ICCrossRetailerSearchAutosuggestionsFetchStream(
                            input = input,
                            stream = formula.crossRetailerSearchStream,
                            key = input
                        )
                    } else {
                        // isOftenSearchedNext stays true until the user has typed, and the request
                        // asks for at most ten suggestions.
                        val input = ICAutosuggestionsStream.Input(
                            cacheKey = cacheKey,
                            retailerInventorySessionToken = retailerInventorySessionToken,
                            isOftenSearchedNext = !builder.state.hasTyped,
                            query = builder.state.query.trim(),
                            limit = 10,
                            converted = builder.state.converted,
                            sessionId = builder.state.sessionId
                        )
                        ICAutosuggestionsFetchStream(
                            input = input,
                            stream = formula.autosuggestionsStream,
                            key = input
                        )
                    }
                }
            }

            // All four fetch kinds share the same load transition.
            builder.onEvent(
                stream = stream,
                transition = ICAutosuggestTermsLoadTransition(formula)
            )
        }

        // Without a retailer inventory session token, start the retailer service stream
        // for the retailer's service type.
        if (retailerInventorySessionToken == null && retailerConfig != null) {
            // Only PICKUP maps to pickup, and every other service type falls back to delivery.
            val service = when (retailerConfig.serviceType) {
                ICAutosuggestRetailerConfig.ServiceType.PICKUP -> Service.PICKUP
                else -> Service.DELIVERY
            }

            builder.onEvent(
                stream = ICAutosuggestInventorySessionStream(
                    formula = formula,
                    retailerConfig = retailerConfig,
                    cacheKey = cacheKey,
                    serviceType = service
                ),
                transition = ICAutosuggestSessionTransition
            )
        }

        // Check if we fetched the retailer IDs yet for cross-retailer search
        if (builder.input.config.isCrossRetailerSearch && !builder.state.crossRetailerIds.isContent() && configuration != null) {
            // This stream is declared only while the ids are not yet content. Once they load it
            // drops out, and the fetch gate above opens.
            builder.onEvent(
                stream = ICAutosuggestAvailableServicesStream(formula, cacheKey, configuration),
                transition = ICAutosuggestUctTransition
            )
        }

        // Check if we should show keyboard
        val input = builder.input
        val state = builder.state
        if (input.keyboardConfiguration != null) {
            // The transition keeps the state object captured here, and its effect later pushes to
            // that state's keyboard relay.
            builder.onEvent(
                stream = ICAutosuggestKeyboardOpenStream(input.keyboardConfiguration),
                transition = ICAutosuggestOpenKeyboardTransition(state)
            )
        }
    }
}
