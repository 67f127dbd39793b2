/*
 * Binds ICDeliveryStepModel items to ICDeliveryStepView rows of a delivery progress timeline. Each
 * created holder takes an ICShopperLocationPresenter from the Provider and attaches it to its step
 * view. onBind then drives the whole row from the model: the background, the timeline lines, and
 * the indicator and label colours by step progress, plus the optional graphic and descriptions,
 * the contactless button, and either the shopper location presenter or a pickup map. Because rows
 * are recycled, every optional view has its visibility set on each bind, in both directions.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.presenters.ICPresenterUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILT
import javax.inject.Provider

open class ICDeliveryStepAdapterDelegate(
    private val shopperLocationPresenter: Provider<ICShopperLocationPresenter>
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICDeliveryStepModel

    /**
     * Provider.get() is called once for each created holder, and that presenter stays with the
     * holder for its whole life.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        shopperLocationPresenter.get(),
        ICViewGroups.inflate(parent, R.layout.ic__receipt_row_deliverystep) as ICDeliveryStepView
    )

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ViewHolder
        item as ICDeliveryStepModel
        val stepView = holder.mStepView

        // The map click listener is replaced on every bind, so it captures the current item rather
        // than the one a recycled row showed before.
        stepView.mViewMapButton.setOnClickListener(ICDeliveryStepViewMapClickListener(stepView, item))
        stepView.mIsFirst = item.isFirst
        stepView.mIsLast = item.isLast
        stepView.mOrderDelivery = item.orderDelivery
        stepView.setBackgroundColor(
            if (ICDeliveryStepModel.StepProgress.STARTED == item.stepProgress) stepView.mStartedStepBackground else stepView.mDefaultBackground
        )

        val graphicResId = item.graphicResId
        stepView.mGraphicView.isVisible = graphicResId != null
        if (graphicResId != null) {
            stepView.mGraphicView.setImageResource(graphicResId)
        }

        // Each branch sets the bottom line, indicator, indicator padding, label colour and top
        // line, so a recycled row keeps no styling from its previous progress. STARTED uses zero
        // padding, unlike the other two branches, and COMPLETED draws a brand-coloured oval
        // instead of a drawable resource.
        when (item.stepProgress) {
            ICDeliveryStepModel.StepProgress.INACTIVE -> {
                stepView.mBottomLine.paint.color = stepView.mInActiveStepColor
                stepView.mIndicatorView.setImageResource(R.drawable.ic__receipt_ic_delivery_step_inactive)
                stepView.mIndicatorView.setPadding(ICDeliveryStepView.SMALL_INDICATOR_PADDING_PX)
                stepView.mLabelView.setTextColor(stepView.mInActiveStepColor)
                stepView.mTopLine.paint.color = stepView.mInActiveStepColor
            }

            ICDeliveryStepModel.StepProgress.STARTED -> {
                stepView.mBottomLine.paint.color = stepView.mBrandColor
                stepView.mIndicatorView.setImageResource(R.drawable.ic__receipt_ic_delivery_step_started)
                stepView.mIndicatorView.setPadding(0)
                stepView.mLabelView.setTextColor(stepView.mStartedStepColor)
                stepView.mTopLine.setColorResId(stepView.context, R.color.ic__receipt_mask_delivery_step_started_top_line)
            }

            ICDeliveryStepModel.StepProgress.COMPLETED -> {
                stepView.mBottomLine.paint.color = stepView.mCompletedStepColor
                stepView.mIndicatorView.setImageDrawable(GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(stepView.mBrandColor)
                })
                stepView.mIndicatorView.setPadding(ICDeliveryStepView.SMALL_INDICATOR_PADDING_PX)
                stepView.mLabelView.setTextColor(stepView.mCompletedStepColor)
                stepView.mTopLine.paint.color = stepView.mCompletedStepColor
            }

            else -> throw IllegalStateException("case not handled")
        }
        stepView.mItemProgressView.text = ILT.ifNull(item.itemStatus, "")
        stepView.mLabelView.text = item.label
        // The item status text is always set, but it is only shown for the STARTED step.
        stepView.mItemProgressView.isVisible = ICDeliveryStepModel.StepProgress.STARTED == item.stepProgress

        val orderChangesDescription = item.orderChangesDescription
        stepView.mOrderChangesDescriptionView.isVisible = orderChangesDescription != null
        if (orderChangesDescription != null) {
            stepView.mOrderChangesDescriptionView.bind(orderChangesDescription)
        }

        val simpleDescription = item.simpleDescription
        stepView.mSimpleDescriptionView.isVisible = simpleDescription != null
        if (simpleDescription != null) {
            stepView.mSimpleDescriptionView.bind(simpleDescription)
        }

        stepView.mContactlessAcceptButton.isVisible = item.isContactless
        // When the step is not contactless, the button is hidden and any listener it had from an
        // earlier bind is left in place.
        if (item.isContactless) {
            stepView.mContactlessAcceptButton.setOnClickListener(ICDeliveryStepContactlessClickListener(stepView, item))
        }

        val shopperLocationShown = item.shopperLocationShown
        // shopperLocationShown is compared with true, so both false and null take the map branch.
        // For example, null with a non-null pickupMap builds the map, while null with a null
        // pickupMap calls showMap(null).
        if (shopperLocationShown == true) {
            holder.mShopperLocationPresenter.bind(item)
        } else {
            // The presenter is still bound on this branch, with null in place of the item.
            holder.mShopperLocationPresenter.bind(null)
            val pickupMap = item.pickupMap
            if (pickupMap != null) {
                holder.mStepView.createMap(pickupMap)
            } else {
                holder.mStepView.showMap(null)
            }
        }
    }

    class ViewHolder(
        val mShopperLocationPresenter: ICShopperLocationPresenter,
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The cast assumes the inflated layout's root is an ICDeliveryStepView, the same type that
         * onCreate casts to.
         */
        val mStepView: ICDeliveryStepView = itemView as ICDeliveryStepView

        init {
            // The presenter is attached at construction, so it is tied to this view before the
            // first onBind calls bind on it.
            ICPresenterUtils.Attachable(mStepView).attach(mShopperLocationPresenter)
        }
    }
}
