/*
 * Holds everything the order delivery screen needs to draw one state: the content wrapped in a
 * `UCT`, the dialog state that satisfies `ICHasDialog`, feature flags, the user-action callbacks,
 * a provider for the fragment's dependencies, and optional path-metrics output. `equals` and
 * `hashCode` are written by hand over all fourteen constructor properties in declaration order.
 * Because callbacks take part in equality, a model built with new callback instances differs from
 * the last one even when the content is the same. `eventListener` is derived from
 * `pathMetricsOutput` and is left out of equality and `toString`.
 */
package com.instacart.client.receipt.orderdelivery

import arrow.core.Option
import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.orders.v2.ICOrderDeliveryInstructions
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.receipt.di.ICOrderStatusLegacyDI
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT
import javax.inject.Provider

/**
 * `dialogRenderModel` is the property `ICHasDialog` requires. `featureFlags` and
 * `pathMetricsOutput` are the only nullable properties.
 */
class ICOrderDeliveryRenderModel(
    val content: UCT<ICOrderDeliveryContentRenderModel>,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val featureFlags: ICV3FeatureFlags?,
    val showRateOrderScreen: (String, Boolean) -> Unit,
    val showDeliveryInstructionsDialog: (Option<ICOrderDeliveryInstructions>) -> Unit,
    val addToOrderInProgress: (ICOrderAddToOrderPayload) -> Unit,
    val addressRowListener: (String) -> Unit,
    val cancelListener: () -> Unit,
    val manageOrderListener: () -> Unit,
    val viewHelpListener: () -> Unit,
    val onDeliveryInstructionsSet: (String) -> Unit,
    val dependencies: Provider<ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies>,
    val onStart: () -> Unit,
    val pathMetricsOutput: ICTimeToInteractiveFormula.Output?,
) : ICHasDialog {

    /**
     * Compares every constructor property and returns false at the first mismatch. Callback
     * properties use their own `equals`, which for a plain lambda is identity, so equal content
     * alone does not make two models equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needing the exact same runtime class rejects null and any subclass, which keeps equality
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as ICOrderDeliveryRenderModel

        if (content != other.content) return false
        if (dialogRenderModel != other.dialogRenderModel) return false
        if (featureFlags != other.featureFlags) return false
        if (showRateOrderScreen != other.showRateOrderScreen) return false
        if (showDeliveryInstructionsDialog != other.showDeliveryInstructionsDialog) return false
        if (addToOrderInProgress != other.addToOrderInProgress) return false
        if (addressRowListener != other.addressRowListener) return false
        if (cancelListener != other.cancelListener) return false
        if (manageOrderListener != other.manageOrderListener) return false
        if (viewHelpListener != other.viewHelpListener) return false
        if (onDeliveryInstructionsSet != other.onDeliveryInstructionsSet) return false
        if (dependencies != other.dependencies) return false
        if (onStart != other.onStart) return false
        if (pathMetricsOutput != other.pathMetricsOutput) return false

        return true
    }

    /**
     * Mixes the same properties in the same order as `equals`, multiplying by 31 at each step, so
     * equal models always give equal hashes. A null `featureFlags` or `pathMetricsOutput` adds 0.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + dialogRenderModel.hashCode()
        result = 31 * result + (featureFlags?.hashCode() ?: 0)
        result = 31 * result + showRateOrderScreen.hashCode()
        result = 31 * result + showDeliveryInstructionsDialog.hashCode()
        result = 31 * result + addToOrderInProgress.hashCode()
        result = 31 * result + addressRowListener.hashCode()
        result = 31 * result + cancelListener.hashCode()
        result = 31 * result + manageOrderListener.hashCode()
        result = 31 * result + viewHelpListener.hashCode()
        result = 31 * result + onDeliveryInstructionsSet.hashCode()
        result = 31 * result + dependencies.hashCode()
        result = 31 * result + onStart.hashCode()
        result = 31 * result + (pathMetricsOutput?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property. Callbacks show only their default object text.
     */
    override fun toString(): String {
        return "ICOrderDeliveryRenderModel(content=$content, dialogRenderModel=$dialogRenderModel, featureFlags=$featureFlags, showRateOrderScreen=$showRateOrderScreen, showDeliveryInstructionsDialog=$showDeliveryInstructionsDialog, addToOrderInProgress=$addToOrderInProgress, addressRowListener=$addressRowListener, cancelListener=$cancelListener, manageOrderListener=$manageOrderListener, viewHelpListener=$viewHelpListener, onDeliveryInstructionsSet=$onDeliveryInstructionsSet, dependencies=$dependencies, onStart=$onStart, pathMetricsOutput=$pathMetricsOutput)"
    }

    // Forwards the path metrics' view-appeared callback, when path metrics are present
    val eventListener: ICViewEventListener? = pathMetricsOutput?.run {
        // Built once, when the model is constructed. If `pathMetricsOutput` is null the listener
        // is null too.
        object : ICViewEventListener {
            /**
             * `this@run` points at the path-metrics output; a bare `this` here would mean the
             * anonymous listener itself. The callback is read once and kept.
             */
            override val onViewAppeared: () -> Unit = this@run.onViewAppeared
        }
    }
}
