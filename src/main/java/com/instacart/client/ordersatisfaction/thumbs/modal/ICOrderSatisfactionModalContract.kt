/*
 * Creates the bottom-sheet dialog that shows order satisfaction as a modal. createComponent
 * inflates the modal layout, resolves each required child view and assembles them into one
 * binding. It then installs that binding as the sheet's content and expands the sheet. Finally it
 * pairs the dialog with an ICOrderSatisfactionModalRenderer, which draws render models through
 * that binding and reports through an accessibility sink. Each call builds a new dialog and view
 * tree.
 */
package com.instacart.client.ordersatisfaction.thumbs.modal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICOrderSatisfactionModalContract : ICDialogContract<ICOrderSatisfactionThumbsRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICOrderSatisfactionThumbsRenderModel> {
        val dialogView = RoundedBottomSheetDialog(context)
        // The view is inflated without a parent, so its root attributes aren't resolved against a
        // container; setContentView attaches it later.
        val view = LayoutInflater.from(context).inflate(R.layout.ic__order_satisfaction_modal, null, false)

        // Because this returns Nothing, it can throw on the right of each elvis, so any missing
        // child fails at once with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val errorGroup = ViewBindings.findChildViewById<Group>(view, R.id.error_group)
            ?: missingView(R.id.error_group)
        val errorText = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.error_text)
            ?: missingView(R.id.error_text)
        val orderSatisfactionFeature = ViewBindings.findChildViewById<View>(view, R.id.ic__order_satisfaction_feature)
            ?: missingView(R.id.ic__order_satisfaction_feature)
        val featureBinding = IcExpressScreenBinding.bindOrderSatisfactionFeature(orderSatisfactionFeature)
        // The modal layout's root must be a NestedScrollView, or this cast throws
        // ClassCastException.
        val root = view as NestedScrollView
        val iceCream = ViewBindings.findChildViewById<ImageView>(view, R.id.ice_cream)
            ?: missingView(R.id.ice_cream)
        val loadingSpinner = ViewBindings.findChildViewById<GenericLoading>(view, R.id.loading)
            ?: missingView(R.id.loading)
        val retry = ViewBindings.findChildViewById<Button>(view, R.id.retry)
            ?: missingView(R.id.retry)

        val viewBinding = IcPromocodeScreenBinding(
            root,
            errorGroup, errorText,
            featureBinding,
            root,
            iceCream, loadingSpinner, retry
        )
        dialogView.setContentView(root)
        dialogView.expandSheet()

        // The controller is looked up through DI from the root view's context, and the sink is
        // labeled with a fixed screen name.
        val accessibilityController = ICAndroidDi.getDependency(root.context, ICAccessibilityController::class)
        val accessibilitySink: ICAccessibilitySink = accessibilityController.toSink("Order Satisfaction Modal Screen")
        return ICDialogComponent(
            dialogView,
            ICOrderSatisfactionModalRenderer(
                viewBinding,
                accessibilitySink
            )
        )
    }
}
