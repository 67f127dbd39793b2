/*
 * Builds the parameters for a browse container screen from three things: a cleaned-up container
 * path, the logged-in configuration, and extra query params that change with sort, filter and
 * clear events. ICBrowseContainerQueryParamsFormula keeps these in State. evaluate emits loading
 * until the path and config are both present, then emits content wrapping an
 * ICBrowseContainerContext. Each input stream rewrites only its own part of State: path events
 * take their filters from the URL and drop sort, sort clicks replace sort, saved filters replace
 * filters and may reset sort, and clear events empty the filters.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.browse.containers.header.ICClearSearchFilters
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.filters.createNewQueryParameters
import com.instacart.client.sort.ICSortOptionRow
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.network.toHttpUrlIgnoringHost
import com.instacart.library.network.toPath
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICBrowseContainerQueryParamsFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) : Formula<ICBrowseContainerQueryParamsFormula.Input, ICBrowseContainerQueryParamsFormula.State, UCT<ICContainerParams<ICBrowseContainerContext>>>() {

    /**
     * Each config event overwrites State.config with contentOrNull(), so an event that yields null
     * sends evaluate back to loading even after content was shown.
     */
    val configEvents: Stream<UCT<ICLoggedInAppConfiguration>> = RxStream.fromObservable {
        loggedInConfigurationFormula.observable()
    }

    data class Input(
        val containerPathStream: Observable<String>,
        val baseQueryParams: ICQueryParams,
        val onSortOptionClick: Observable<ICSortOptionRow.Click>,
        val onFiltersSaved: Observable<ICSaveFilterSelection>,
        val clearSearchFilters: Observable<ICClearSearchFilters>
    )

    data class State(
        val sanitizedContainerPath: String? = null,
        val config: ICLoggedInAppConfiguration? = null,
        val queryParams: ICBrowseContainerExtraQueryParams = ICBrowseContainerExtraQueryParams()
    )

    /**
     * Only queryParams is seeded, from baseQueryParams. Path and config start as null, so the
     * first evaluation always produces loading.
     */
    override fun initialState(input: Input): State {
        return State(
            queryParams = ICBrowseContainerExtraQueryParams(baseParams = input.baseQueryParams)
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UCT<ICContainerParams<ICBrowseContainerContext>>> {
        val sanitizedContainerPath = state.sanitizedContainerPath
        val config = state.config
        val output: UCT<ICContainerParams<ICBrowseContainerContext>>
        // Stays loading until both the container path and the config are known
        if (sanitizedContainerPath.isNullOrEmpty() || config == null) {
            output = UCT.loading()
        } else {
            val bindings = ICBrowseContainerContext(
                loggedInConfiguration = config,
                containerPath = sanitizedContainerPath,
                queryParams = state.queryParams
            )

            // containerKey and bundleTrackingParams are read from the bindings, so they are
            // rebuilt whenever the path, config or query params change.
            output = UCT.content(
                ICContainerParams(
                    bindings,
                    bindings.containerKey,
                    bindings.bundleTrackingParams,
                    null
                )
            )
        }

        return Evaluation(
            output = output,
            updates = context.updates {
                events(configEvents) { configEvent ->
                    transition(state.copy(config = configEvent.contentOrNull()))
                }

                onEvent(RxStream.fromObservable { input.containerPathStream }) { containerPath ->
                    val params = ICQueryParamsBuilder()
                    // Only names in filterQueryParams are copied, and only when present.
                    // HttpUrl.queryParameter returns just the first value of a repeated name. If
                    // the path cannot be parsed as a URL, nothing is copied and filterParams ends
                    // up empty.
                    containerPath.toHttpUrlIgnoringHost()?.let { url ->
                        ICBrowseQueryParamsHelper.filterQueryParams.forEach { name ->
                            url.queryParameter(name)?.let { params.add(key = name, value = it) }
                        }
                    }

                    // separate params that belong in path vs appended query params
                    val queryParams = params.build()
                    // Example: if filterQueryParams held brand, "/aisle?brand=a&x=1" would give
                    // filterParams brand=a and the path "/aisle?x=1". removeAllQueryParameters
                    // drops every repeat of brand, even though only the first value was kept.
                    val newPath = when {
                        // An empty path is kept as is, and evaluate still treats it as loading. A
                        // path that fails to parse falls through to the unchanged original.
                        containerPath.isEmpty() -> containerPath
                        else -> containerPath.toHttpUrlIgnoringHost()?.newBuilder()?.run {
                            // Removes the same filter names read above, so each filter value lives
                            // in filterParams and not also in the path.
                            ICBrowseQueryParamsHelper.filterQueryParams.forEach { removeAllQueryParameters(it) }
                            build().toPath()
                        } ?: containerPath
                    }

                    // A new path replaces the filters with those read from its URL and clears any
                    // earlier sort. baseParams carries over untouched.
                    transition(state.copy(
                        sanitizedContainerPath = newPath,
                        queryParams = state.queryParams.copy(
                            filterParams = queryParams,
                            sortParams = ICQueryParams.EMPTY
                        )
                    ))
                }

                onEvent(RxStream.fromObservable { input.onSortOptionClick }) { sortClick ->
                    val queryParams = ICQueryParamsBuilder()
                        .apply {
                            // Sort entries whose value is null are skipped. The built params
                            // replace the previous sort outright, with no merging.
                            for (queryParam in sortClick.queryParams) {
                                queryParam.value?.let {
                                    add(key = queryParam.key, value = it)
                                }
                            }
                        }
                        .build()

                    transition(state.copy(
                        queryParams = state.queryParams.copy(
                            sortParams = queryParams
                        )
                    ))
                }

                // Building from ICQueryParams.EMPTY means the saved selection replaces the old
                // filterParams instead of adding to them.
                onEvent(RxStream.fromObservable { input.onFiltersSaved }) { saveFiltersEvent ->
                    val queryParams = saveFiltersEvent.searchFilterData.data.createNewQueryParameters(
                        ICQueryParams.EMPTY
                    )

                    // When resetSort is set, filters and sort change in a single transition, so no
                    // evaluation sees new filters with the old sort.
                    if (saveFiltersEvent.resetSort) {
                        transition(state.copy(
                            queryParams = state.queryParams.copy(
                                filterParams = queryParams,
                                sortParams = ICQueryParams.EMPTY
                            )
                        ))
                    } else {
                        transition(state.copy(
                            queryParams = state.queryParams.copy(
                                filterParams = queryParams
                            )
                        ))
                    }
                }

                // Only filterParams is cleared. Sort, baseParams and the container path stay as
                // they were.
                onEvent(RxStream.fromObservable { input.clearSearchFilters }) {
                    transition(state.copy(
                        queryParams = state.queryParams.copy(
                            filterParams = ICQueryParams.EMPTY
                        )
                    ))
                }
            }
        )
    }
}
