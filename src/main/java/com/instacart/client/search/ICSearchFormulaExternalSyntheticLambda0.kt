/*
 * Packs five unrelated deferred effects into one Effects type. Each constructor stores two
 * references in f$0 and f$1 and fixes classId. execute() casts those fields back according to
 * classId and runs the matching action. The actions cover a search filter click, showing a
 * permissions dialog through an auth callback, skipping checkout steps, tracking a home tabs back
 * button click, and tracking a main store tab click. Nothing runs at construction. Work happens
 * only when execute() is called, using whatever state the stored objects hold at that moment.
 */
package com.instacart.client.search

import com.instacart.client.auth.ICAuthEffect
import com.instacart.client.auth.providers.ICAuthenticateInputAddressModuleFormula
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.globalhometabs.ICGlobalHomeTabsAnalytics
import com.instacart.client.globalhometabs.ICGlobalHomeTabsFormula
import com.instacart.client.mainstore.ICHomeTabRenderModel
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.ICMainTabFormula
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.search.filter.ICFilterClickEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

public class ICSearchFormulaExternalSyntheticLambda0 : Effects {
    // Selects which of the bundled effects execute() runs.
    public val classId: Int
    /**
     * Holds the first constructor argument. Its real type depends on classId, so it must be cast
     * before use.
     */
    public val `f$0`: Any
    /**
     * Holds the second constructor argument, which execute() casts in the same way as f$0.
     */
    public val `f$1`: Any

    public constructor(formula: ICCheckoutStepsManagementFormula, context: TransitionContext<*, *>) {
        this.classId = 2
        this.`f$0` = formula
        this.`f$1` = context
    }

    public constructor(input: ICSearchFormula.Input, event: ICFilterClickEvent) {
        this.classId = 0
        this.`f$0` = input
        this.`f$1` = event
    }

    public constructor(formula: ICGlobalHomeTabsFormula, tabState: ICGlobalHomeTabsFormula.TabState) {
        this.classId = 3
        this.`f$0` = formula
        this.`f$1` = tabState
    }

    public constructor(formula: ICAuthenticateInputAddressModuleFormula, renderModel: ICPermissionSettingsDialogFormula.RenderModel) {
        this.classId = 1
        this.`f$0` = formula
        this.`f$1` = renderModel
    }

    public constructor(formula: ICMainTabFormula, renderModel: ICHomeTabRenderModel) {
        this.classId = 4
        this.`f$0` = formula
        this.`f$1` = renderModel
    }

    /**
     * Each branch's casts rely on the pairing of types made by the constructor that set classId.
     */
    override fun execute() {
        when (this.classId) {
            0 -> {
                val input = this.`f$0` as ICSearchFormula.Input
                val event = this.`f$1` as ICFilterClickEvent
                input.onFilterClick.invoke(event)
            }
            1 -> {
                val formula = this.`f$0` as ICAuthenticateInputAddressModuleFormula
                val renderModel = this.`f$1` as ICPermissionSettingsDialogFormula.RenderModel
                formula.onAuthEffect.invoke(ICAuthEffect.ShowPermissionsDialog(renderModel.dialogRenderModel))
            }
            2 -> {
                val formula = this.`f$0` as ICCheckoutStepsManagementFormula
                val context = this.`f$1` as TransitionContext<*, *>
                // Steps between the expanded one and the first incomplete one get skipped.
                val expandedStep = ICCheckoutStepsManagementFormula.indexOfExpandedStep(formula, context.input as ICCheckoutStepsManagementFormula.Input, context.state as ICCheckoutStepsManagementFormula.State)
                // Skipping starts one past the expanded step, or at 0 when no step is expanded.
                // Example: with expanded step 1 and first incomplete step 4, steps 2 and 3 are
                // skipped.
                val indexOfExpandedStep = if (expandedStep == null) 0 else expandedStep.toInt() + 1
                val indexOfFirstIncompleteStep = ICCheckoutStepsManagementFormula.indexOfFirstIncompleteStep(formula, context.input as ICCheckoutStepsManagementFormula.Input)
                // When no incomplete step is found, the range runs to the end of the steps list.
                val endIndex = if (indexOfFirstIncompleteStep == null) (context.input as ICCheckoutStepsManagementFormula.Input).steps.size else indexOfFirstIncompleteStep
                // This guards subList, which throws when start exceeds end. Equal indices skip
                // nothing.
                if (indexOfExpandedStep < endIndex) {
                    val iterator = (context.input as ICCheckoutStepsManagementFormula.Input).steps.subList(indexOfExpandedStep, endIndex).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onSkipped.invoke()
                    }
                }
            }
            3 -> {
                val formula = this.`f$0` as ICGlobalHomeTabsFormula
                val tabState = this.`f$1` as ICGlobalHomeTabsFormula.TabState
                val analytics: ICGlobalHomeTabsAnalytics = formula.analytics
                val type: ICGlobalHomeTab = tabState.selectedTab
                // The selected tab is reported as source1 of the back button event.
                analytics.analytics.track("global_nav.back_button.click", mapOf(Pair("source1", type.asSourceValue())))
            }
            else -> {
                val formula = this.`f$0` as ICMainTabFormula
                val renderModel = this.`f$1` as ICHomeTabRenderModel
                formula.analytics.trackTabClick(renderModel.trackingParams)
                val attributes: ICMainStoreTab = renderModel.attributes
                // A storefront tab is tracked as a store view. Any other tab is tracked as a page
                // view under its name.
                if (attributes.type == ICMainStoreTab.Type.STOREFRONT) {
                    formula.analytics.trackStoreView()
                } else {
                    formula.analytics.trackStorePageView(attributes.name)
                }
            }
        }
    }
}
