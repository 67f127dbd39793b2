/*
 * Flattens a mixed list of retailer-info states into the flat row list a recycler adapter
 * displays, picking the rows for each state by its runtime type. Every state is preceded by a
 * divider. A tabs state renders a tab bar plus the content of its selected tab only, and that
 * content is converted by calling the same method again. A service-options state is cut down to a
 * limited number of time slots, with a "view more" button when anything was left out. The
 * callbacks given to the constructor are stored in the render models, so clicks reach the caller;
 * a state of an unknown type is passed through unchanged as its own row.
 */
package com.instacart.client.retailerinfo

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.retailer.ICRetailerAvailabilityData
import com.instacart.client.api.modules.retailer.ICRetailerHoursData
import com.instacart.client.api.modules.retailer.ICRetailerInfoRowData
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICDeliveryOptionAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoAvailabilityGroupAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoFlatButtonAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoRowAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoSubtitleAdapterDelegate
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoTitleAdapterDelegate
import com.instacart.client.retailerinfo.state.ICServiceOptionsState
import com.instacart.client.retailerinfo.state.ICTabsState
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.design.atoms.Dimension

/**
 * Holds the context for string lookups and the click callbacks that are attached to the rows built
 * by convertToRows; the factory keeps no other state, so one instance can convert any number of
 * lists.
 */
class ICRetailerInfoRowFactory(
    private val context: Context,
    private val onTabIndexSelected: (Int) -> Unit,
    private val onTabSelected: (String) -> Unit,
    private val onViewMoreTimes: (String) -> Unit,
    private val onAction: (ICAction) -> Unit
) {

    /**
     * Returns a new list on every call; the input is only read, and the order of states is kept in
     * the output.
     */
    fun convertToRows(states: List<Any>): List<Any> {
        return if (states.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<Any>().also { list ->
                states.forEachIndexed { index, state ->
                    list += ICDividerAdapterDelegate.RenderModel("divider $index 1")
                    list.addAll(when (state) {
                        is ICRetailerAvailabilityData -> {
                            // Groups whose availability is null produce no row, so three groups
                            // with one null availability give two rows.
                            state.availabilityGroups.mapNotNull { group ->
                                group.availability?.let {
                                    ICRetailerInfoAvailabilityGroupAdapterDelegate.RenderModel(group, onTabSelected)
                                }
                            }
                        }

                        is ICTabsState -> {
                            // Only the selected tab's content is emitted; the other tabs
                            // contribute just their labels to the tab bar.
                            mutableListOf<Any>().also { list ->
                                list += ICTabLayoutAdapterDelegate.RenderModel(
                                    id = "retailer info tabs",
                                    tabs = state.tabs.map { it.first.label },
                                    selectedIndex = state.selectedIndex,
                                    onTabSelected = onTabIndexSelected
                                )
                                // Each tab entry is a pair of tab and its data; selectedIndex must
                                // point into tabs, or this indexing throws.
                                val (tab, data) = state.tabs[state.selectedIndex]
                                // Loading is checked first, so a tab flagged both loading and
                                // error shows only the loading row; a tab that is neither has its
                                // rows converted by this same method, so each of them also gets a
                                // leading divider.
                                when {
                                    data.isLoading -> list += ICLoadingRenderModel("loading ${tab.containerPath}")
                                    data.isError -> {
                                        // The error title is placed between two dividers whose ids
                                        // include the tab's container path, which keeps them
                                        // distinct across tabs.
                                        list += ICDividerAdapterDelegate.RenderModel("error top divider ${tab.containerPath}")
                                        list += ICRetailerInfoTitleAdapterDelegate.RenderModel(
                                            context.getString(R.string.il__text_generic_error)
                                        )
                                        list += ICDividerAdapterDelegate.RenderModel("error bottom divider ${tab.containerPath}")
                                    }
                                    else -> list.addAll(convertToRows(data.rows))
                                }
                            }
                        }

                        is ICRetailerInfoRowData -> listOf(ICRetailerInfoRowAdapterDelegate.RenderModel(state) {
                            // The action is read from this state when the row is clicked and
                            // handed to the shared onAction callback.
                            onAction(state.action)
                        })

                        is ICRetailerHoursData -> {
                            // The hours entries are added as rows unchanged, so they must already
                            // be render models; an 8dp transparent spacer always closes the block.
                            mutableListOf<Any>().also { list ->
                                if (!state.title.isBlank()) {
                                    list += ICRetailerInfoTitleAdapterDelegate.RenderModel(state.title)
                                }
                                list.addAll(state.hours)
                                list += ICSpaceAdapterDelegate.RenderModel(
                                    "retailer hours bottom space",
                                    Dimension.Dp(0),
                                    Dimension.Dp(8),
                                    R.color.ic__transparent
                                )
                            }
                        }

                        is ICServiceOptionsState -> {
                            val data = state.data
                            // Only the second and third components of the data are used: the
                            // time-label map and the service options.
                            val (_, timeLabels, serviceOptions) = data
                            mutableListOf<Any>().also { list ->
                                if (!serviceOptions.title.isBlank()) {
                                    list += ICRetailerInfoTitleAdapterDelegate.RenderModel(serviceOptions.title)
                                }
                                val timeOptions = mutableListOf<Any>().apply {
                                    // Green options form one flat list of time entries with no day
                                    // headers; each entry's image comes from the label keyed by
                                    // its green attribute, or stays null when the map has no such
                                    // key.
                                    if (serviceOptions.isGreen) {
                                        serviceOptions.days.forEach { day ->
                                            addAll(day.times.map { time ->
                                                ICGreenDeliveryOptionTime(
                                                    day.date,
                                                    time,
                                                    timeLabels[time.greenAttribute]?.image
                                                )
                                            })
                                        }
                                    } else {
                                        // Non-green options emit a day subtitle followed by that
                                        // day's delivery rows, so subtitles and times are mixed in
                                        // timeOptions.
                                        serviceOptions.days.forEach { day ->
                                            addAll(mutableListOf<Any>().also {
                                                it += ICRetailerInfoSubtitleAdapterDelegate.RenderModel(day.dayFull)
                                                it.addAll(day.times.map { time ->
                                                    ICDeliveryOptionAdapterDelegate.RenderModel(
                                                        time = time.window,
                                                        price = time.price,
                                                        additionalInformation = time.additionalInformation,
                                                        onAction = onAction
                                                    )
                                                })
                                            })
                                        }
                                    }
                                }

                                // Take rows until the first time option beyond numOptionsShown.
                                val simplifiedOptions = mutableListOf<Any>()
                                // Counts only real time options; subtitles pass through without
                                // using up the limit.
                                var optionsCount = 0
                                for (option in timeOptions) {
                                    when {
                                        option is ICGreenDeliveryOptionTime || option is ICDeliveryOptionAdapterDelegate.RenderModel -> {
                                            // Example, with numOptionsShown = 2 and days
                                            // Mon[a,b,c] and Tue[d]: timeOptions is
                                            // [MonSub,a,b,c,TueSub,d], so a and b are counted, c
                                            // breaks the loop, and simplifiedOptions is
                                            // [MonSub,a,b].
                                            if (optionsCount < state.numOptionsShown) {
                                                optionsCount++
                                            } else {
                                                break
                                            }
                                        }
                                    }
                                    simplifiedOptions += option
                                }
                                list.addAll(simplifiedOptions)

                                // simplifiedOptions is always a prefix of timeOptions, so a
                                // smaller size means something was cut; in the example above 3 <
                                // 6, so the button is added.
                                if (simplifiedOptions.size < timeOptions.size) {
                                    list += ICRetailerInfoFlatButtonAdapterDelegate.RenderModel(
                                        text = context.getString(R.string.ic__view_more),
                                        serviceOptionsStateId = state.id,
                                        onClick = onViewMoreTimes
                                    )
                                }
                                // The divider and spacer end every service-options block, even
                                // when no options are listed; their ids include state.id, so they
                                // stay distinct when there are several blocks.
                                list += ICDividerAdapterDelegate.RenderModel("bottomDivider ${state.id}")
                                list += ICSpaceAdapterDelegate.RenderModel(
                                    "bottomSpacer ${state.id}",
                                    Dimension.Dp(0),
                                    Dimension.Dp(8),
                                    R.color.ic__transparent
                                )
                            }
                        }

                        else -> listOf(state)
                    })
                }
            }
        }
    }
}
