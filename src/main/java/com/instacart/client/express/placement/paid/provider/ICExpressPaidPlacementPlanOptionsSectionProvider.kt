/*
 * Turns a paid placement plan-options module into a section of rows: a centered header, one
 * selectable row per eligible plan, a confirm button for the selected plan, and disclaimer rows.
 * The selected plan id lives in the shared data store. createType seeds it when it is empty, emits
 * the rows once, and rebuilds them each time a selection change is pushed through a relay.
 */
package com.instacart.client.express.placement.paid.provider

import android.util.TypedValue
import android.view.Gravity
import arrow.core.Either
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.express.ICExpressPaidPlacementPlanOptions
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.context
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementDataStore
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementButtonDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementDisclaimerDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementPlanDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.snacks.utils.SnacksUtils
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICExpressPaidPlacementPlanOptionsSectionProvider(
    val dataStore: ICExpressPaidPlacementDataStore,
    val routerFactory: ICModuleActionRouterFactory
) : ICModuleSectionProvider<ICExpressPaidPlacementPlanOptions> {

    // Builds the header, plan, confirm button and disclaimer rows for the currently selected plan.
    fun createRows(
        options: ICExpressPaidPlacementPlanOptions,
        router: ICActionRouter,
        relay: PublishRelay<String>
    ): List<Any> {
        val rows = ArrayList<Any>()
        rows.add(
            ICFormattedTextDelegate.RenderModel(
                text = options.headerFormatted,
                bindViewDecorator = { _, holder ->
                    holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    holder.textView.gravity = Gravity.CENTER_HORIZONTAL
                    holder.textView.setPadding(
                        holder.textView.paddingLeft,
                        SnacksUtils.dpToPx(8, holder.context),
                        holder.textView.paddingRight,
                        SnacksUtils.dpToPx(8, holder.context)
                    )
                }
            )
        )

        // Selection is read from the store while the rows are built. Tapping the plan that is
        // already selected does nothing, so it triggers no redundant rebuild.
        val mappedPlans = options.eligiblePlans.map { plan ->
            ICExpressPaidPlacementPlanDelegate.RenderModel(
                id = plan.planId,
                header = plan.headerFormatted,
                details = plan.detailsFormatted,
                isSelected = plan.planId == dataStore.planId,
                onItemSelectedListener = { id ->
                    if (dataStore.planId != id) {
                        // The store must be written before the relay fires. The relay's map calls
                        // createRows synchronously and reads dataStore.planId, so the reverse
                        // order would rebuild the rows with the old selection.
                        dataStore.planId = id
                        relay.accept(id)
                    }
                }
            )
        }
        rows.addAll(mappedPlans)

        // If the stored id matches no eligible plan, the first plan is used instead. first()
        // throws when eligiblePlans is empty.
        val selectedPlan = options.eligiblePlans.find { it.planId == dataStore.planId }
            ?: options.eligiblePlans.first()
        // The id embeds the plan id, so selecting plan "a" gives "eligible.plans.confirm.button.a"
        // and the button's id changes with the selection. The click routes the optInAction of the
        // plan captured when these rows were built.
        rows.add(
            ICExpressPaidPlacementButtonDelegate.RenderModel(
                id = "eligible.plans.confirm.button.${selectedPlan.planId}",
                text = Either.Left(selectedPlan.optInText),
                functions = ICExpressPaidPlacementButtonDelegate.Functions(
                    onClick = {
                        router.route(selectedPlan.optInAction)
                    }
                ),
                bindViewDecorator = { _, holder ->
                    holder.itemView.setPadding(
                        SnacksUtils.dpToPx(8, holder.context),
                        SnacksUtils.dpToPx(16, holder.context),
                        SnacksUtils.dpToPx(8, holder.context),
                        SnacksUtils.dpToPx(4, holder.context)
                    )
                }
            )
        )

        // Each disclaimer's id comes from its toString, so two equal disclaimers produce rows with
        // the same id.
        val mappedDisclaimers = options.disclaimers.map { disclaimer ->
            ICExpressPaidPlacementDisclaimerDelegate.RenderModel(
                id = disclaimer.toString(),
                text = disclaimer
            )
        }
        rows.addAll(mappedDisclaimers)
        return rows
    }

    override fun createType(module: ICComputedModule<ICExpressPaidPlacementPlanOptions>): ICModuleSection {
        val options = module.data
        val router = routerFactory.createRouter(module)

        // When no plan is stored yet, the first eligible plan becomes the default, so the initial
        // rows show it as selected. This also throws if the list is empty.
        if (dataStore.planId.length == 0) {
            dataStore.planId = options.eligiblePlans.first().planId
        }

        // A new relay is made on every createType call. Only the plan rows built here push into
        // it.
        val planUpdateRelay = PublishRelay.create<String>()

        val updateStream = planUpdateRelay.map {
            createRows(options, router, planUpdateRelay)
        }

        // The first row list is emitted at once, then one new list for each id the relay accepts.
        // PublishRelay does not replay, so only selections made after subscription produce
        // updates.
        return ICModuleSection.fromObservable(
            Observable.merge(
                Observable.just(createRows(options, router, planUpdateRelay)),
                updateStream
            )
        )
    }
}
