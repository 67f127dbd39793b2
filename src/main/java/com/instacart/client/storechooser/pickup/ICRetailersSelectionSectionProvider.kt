/*
 * Turns a store chooser retailer-selection module into a list section that is rebuilt each time
 * the retailer filter observable emits. Each emission maps to a fresh list: an optional title
 * header, then one retailer row plus a bottom divider for every retailer the current filter keeps.
 * A row click sends that retailer's action to the callback given at construction. The section is
 * only as live as retailerFilter: if it never emits, no rows appear.
 */
package com.instacart.client.storechooser.pickup

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.retailer.ICStoreChooserRetailerSelectionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.retailerrow.ICRetailerBadge
import com.instacart.client.retailerrow.ICRetailerRowData
import com.instacart.client.retailerrow.ICRetailerRowRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICTextContainer
import com.instacart.design.atoms.Dimension
import io.reactivex.rxjava3.core.Observable

/**
 * The application context is used only to resolve the fallback badge colors, so no activity needs
 * to be held for the life of the section.
 */
internal class ICRetailersSelectionSectionProvider(
    private val applicationContext: Context,
    private val generalRowFactory: ICGeneralRowFactory,
    private val onRetailerSelected: (action: ICAction) -> Unit,
    private val retailerFilter: Observable<ICStoreChooserRetailerFilter>
) : ICModuleSectionProvider<ICStoreChooserRetailerSelectionData> {

    override fun createType(module: ICComputedModule<ICStoreChooserRetailerSelectionData>): ICModuleSection {
        // ICModuleSection.fromObservable is handed the mapped filter stream, so every new filter
        // value replaces the whole list rather than patching it.
        return ICModuleSection.fromObservable(
            retailerFilter.map { filter ->
                buildList {
                    // The title header with its spacing and divider is only shown for a non-blank title.
                    if (module.data.title.isNotBlank()) {
                        // A 16dp-high, zero-width transparent spacer sits above the title; its id
                        // is prefixed with the module id so it stays unique when several modules
                        // render together.
                        add(ICSpaceAdapterDelegate.RenderModel(id = "space ${module.id}", width = Dimension.Dp(0), height = Dimension.Dp(16), color = R.color.ic__transparent))
                        add(
                            ICTextContainer(
                                1,
                                null,
                                true,
                                module.data.title
                            )
                        )
                        // The divider id ends in "-section-text-divider-bottom" so it cannot
                        // collide with the per-retailer divider ids built below.
                        add(generalRowFactory.createDefaultDivider(id = "${module.id}-section-text-divider-bottom"))
                    }

                    // filter.filter() must yield a predicate over retailers; a filter that rejects
                    // all of them leaves only the title header, or an empty list if the title is
                    // blank.
                    module.data.retailers.filter(filter.filter()).forEach { retailer ->
                        add(
                            ICRetailerRowRenderModel(
                                id = "${retailer.id}${module.id}",
                                data = ICRetailerRowData(
                                    name = retailer.name,
                                    logo = retailer.image,
                                    description = retailer.description,
                                    itemAvailability = retailer.itemAvailability,
                                    serviceBadges = retailer.serviceTypeBadges.map {
                                        // Each service badge color string is parsed by
                                        // ICColorUtils.parse, with the quaternary text color,
                                        // resolved through ContextCompat, passed as the second
                                        // argument to fall back on.
                                        ICRetailerBadge(
                                            label = it.label,
                                            color = ICColorUtils.parse(
                                                it.color,
                                                ContextCompat.getColor(applicationContext, R.color.ic__text_quaternary)
                                            )
                                        )
                                    },
                                    statusBadges = retailer.statusBadges.map {
                                        // Status badges use the same parsing, but with red_300 as
                                        // the second argument instead of the text color.
                                        ICRetailerBadge(
                                            label = it.label,
                                            color = ICColorUtils.parse(
                                                it.color,
                                                ContextCompat.getColor(applicationContext, R.color.red_300)
                                            )
                                        )
                                    },
                                    ctaIcon = retailer.icon
                                ),
                                onClick = {
                                    onRetailerSelected(retailer.action)
                                }
                            )
                        )

                        // Ids join retailer id and module id with no separator (retailer "12",
                        // module "m3" gives "12m3"); the suffix keeps each divider id apart from
                        // its row's id.
                        add(generalRowFactory.createDefaultDivider(id = "${retailer.id}${module.id}-retailer-row-bottom-divider"))
                    }
                }
            }
        )
    }
}
