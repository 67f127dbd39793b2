/*
 * Builds the section for the first step of the paid savings placement from the module's
 * ICExpressSavingsPlacementFirstStepData. In order, it adds a header, a details paragraph, a
 * cashback image, one grouped value-propositions model, an opt-in button, an opt-out button and
 * one row per disclaimer. The router is created once per call and captured by both button click
 * lambdas, so routing only happens when a button is tapped. Styling is done in bindViewDecorator
 * lambdas at bind time, where the holder supplies the context needed to convert dp to pixels.
 */
package com.instacart.client.express.placement.paid.provider

import android.view.Gravity
import arrow.core.Either
import com.instacart.client.api.express.ICExpressSavingsPlacementFirstStepData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementButtonDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementButtonNegativeDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementDisclaimerDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementImageDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementValuePropositionDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementValuePropositionsDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.client.core.views.setBackgroundColorResId

/**
 * Keeps only the router factory and no state between calls, so each createType call builds a new
 * list and a new router.
 */
internal class ICExpressPaidPlacementSectionProvider(
    private val routerFactory: ICModuleActionRouterFactory
) : ICModuleSectionProvider<ICExpressSavingsPlacementFirstStepData> {
    override fun createType(module: ICComputedModule<ICExpressSavingsPlacementFirstStepData>): ICModuleSection {
        val data = module.data
        // Created from this module and shared by the opt-in and opt-out click handlers below.
        val router = routerFactory.createRouter(module)

        return ICModuleSection.fromList(
            mutableListOf<Any>().apply {
                // Header row. It gets 16 dp of horizontal padding and 72 dp of top padding, and it
                // keeps the view's existing bottom padding. Its left and right item margins are
                // set to zero so the savings background colour is not inset from the sides.
                add(
                    ICFormattedTextDelegate.RenderModel(
                        data.headerFormatted,
                        bindViewDecorator = { _, holder ->
                            val dpToPx72 = SnacksUtils.dpToPx(72, ICRecyclerViews.getContext(holder))
                            val dpToPx16 = SnacksUtils.dpToPx(16, ICRecyclerViews.getContext(holder))

                            holder.textView.textSize = 22.0f
                            holder.itemView.setBackgroundColorResId(R.color.ic__express_savings_bg)
                            holder.textView.gravity = Gravity.CENTER_HORIZONTAL
                            holder.textView.setPadding(
                                dpToPx16,
                                dpToPx72,
                                dpToPx16,
                                holder.textView.paddingBottom
                            )
                            holder.itemView.updateMargins(
                                leftMargin = 0,
                                rightMargin = 0
                            )
                        }
                    )
                )
                // Details row. It uses the same background colour and the same zeroed horizontal
                // margins as the header, so the two rows share one coloured block. The text is
                // smaller (14 rather than 22) and is padded by 8 dp above and below.
                add(
                    ICFormattedTextDelegate.RenderModel(
                        data.detailsFormatted,
                        bindViewDecorator = { _, holder ->
                            val dpToPx8 = SnacksUtils.dpToPx(8, ICRecyclerViews.getContext(holder))
                            val dpToPx16 = SnacksUtils.dpToPx(16, ICRecyclerViews.getContext(holder))

                            holder.textView.textSize = 14.0f
                            holder.itemView.setBackgroundColorResId(R.color.ic__express_savings_bg)
                            holder.textView.gravity = Gravity.CENTER_HORIZONTAL
                            holder.textView.setPadding(
                                dpToPx16,
                                dpToPx8,
                                dpToPx16,
                                dpToPx8
                            )
                            holder.itemView.updateMargins(
                                leftMargin = 0,
                                rightMargin = 0
                            )
                        }
                    )
                )
                // A null image url is replaced through orEmpty so the render model always receives
                // a String. The full image object is passed alongside it.
                add(
                    ICExpressPaidPlacementImageDelegate.RenderModel(
                        data.cashbackImage.url.orEmpty(),
                        data.cashbackImage
                    )
                )
                // The value propositions are wrapped in a single parent render model that holds a
                // nested list, not added as separate rows. Each child's id is its toString, so two
                // equal propositions would get the same id.
                add(
                    ICExpressPaidPlacementValuePropositionsDelegate.RenderModel(
                        data.valuePropositions.map {
                            ICExpressPaidPlacementValuePropositionDelegate.RenderModel(
                                id = it.toString(),
                                text = it
                            )
                        }
                    )
                )
                // The id reuses the button text. The text is wrapped in Either.Left, and a tap
                // routes only optInAction. Padding goes on the whole item view: 8 dp at the sides,
                // 16 dp above and 4 dp below.
                add(
                    ICExpressPaidPlacementButtonDelegate.RenderModel(
                        id = data.optInButtonText,
                        text = Either.Left(data.optInButtonText),
                        functions = ICExpressPaidPlacementButtonDelegate.Functions(
                            onClick = {
                                router.route(data.optInAction)
                            }
                        ),
                        bindViewDecorator = { _, holder ->
                            val dpToPx16 = SnacksUtils.dpToPx(16, ICRecyclerViews.getContext(holder))
                            val dpToPx4 = SnacksUtils.dpToPx(4, ICRecyclerViews.getContext(holder))
                            val dpToPx8 = SnacksUtils.dpToPx(8, ICRecyclerViews.getContext(holder))

                            holder.itemView.setPadding(dpToPx8, dpToPx16, dpToPx8, dpToPx4)
                        }
                    )
                )
                // A tap routes optOutAction first and closeNestedContainerAction second, so the
                // opt-out action is dispatched before the container close is requested. The 8 dp
                // top margin on the button separates it from the opt-in button above.
                add(
                    ICExpressPaidPlacementButtonNegativeDelegate.RenderModel(
                        id = data.optOutButtonText,
                        text = data.optOutButtonText,
                        functions = ICExpressPaidPlacementButtonNegativeDelegate.Functions(
                            onClick = {
                                router.route(data.optOutAction)
                                router.route(data.closeNestedContainerAction)
                            }
                        ),
                        bindViewDecorator = { _, holder ->
                            holder.button.updateMargins(
                                topMargin = SnacksUtils.dpToPx(8, ICRecyclerViews.getContext(holder))
                            )
                        }
                    )
                )
                // Unlike the value propositions, disclaimers are flattened into separate rows with
                // addAll. An empty list adds nothing, which leaves the opt-out button as the last
                // item.
                addAll(
                    data.disclaimers.map {
                        ICExpressPaidPlacementDisclaimerDelegate.RenderModel(
                            id = it.toString(),
                            text = it
                        )
                    }
                )
            }
        )
    }
}
