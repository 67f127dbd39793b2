/*
 * Binds rating-step row models to views inflated from the rate-order row layout, passing each
 * rating slot, the pills and the comments prompt to the view holder's renderers. It keeps weak
 * references to the rows it creates, so a later change to the shared minimum height reaches every
 * row still alive.
 */
package com.instacart.client.rate.order.rating.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.instacart.client.images.load
import coil.transform.CircleCropTransformation
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.rate.order.rating.ICRatingStepRowRenderModel
import com.instacart.client.starmarket.R
import java.lang.ref.WeakReference
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ICRatingStepRowDelegate() : ICAdapterDelegate<ICRatingStepRowViewHolder, ICRatingStepRowRenderModel>() {
    /**
     * Weak references let discarded rows be garbage-collected, and entries that have been cleared
     * stay in the list and are skipped.
     */
    private val items = mutableListOf<WeakReference<View>>()

    internal var minHeight: Int by object : ObservableProperty<Int>(0) {
        // Returning false for an equal value skips afterChange, so setting the same height does
        // not walk the rows.
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean = oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Apply the new minimum height to every created row that is still alive
            items.forEach { it.get()?.minimumHeight = newValue }
        }
    }

    override fun isForObject(item: Any): Boolean = item is ICRatingStepRowRenderModel

    override fun onCreate(parent: ViewGroup): ICRatingStepRowViewHolder {
        return ICRatingStepRowViewHolder(parent.inflate(R.layout.ic__rate_order_row_rate)).apply {
            items.add(WeakReference(itemView))
            // afterChange only reaches rows that already exist, so new rows copy the current value
            // here, which is 0 until it is set.
            itemView.minimumHeight = minHeight
        }
    }

    override fun onBind(holder: ICRatingStepRowViewHolder, model: ICRatingStepRowRenderModel, position: Int, payloads: List<Any>) {
        holder.model = model

        holder.avatar.contentDescription = model.avatar.alt
        holder.avatar.load(model.avatar) {
            transformations(CircleCropTransformation())
        }
        holder.title.setTextAsync(model.title)
        holder.subtitle.setTextAsync(model.subtitle)

        holder.rate1Renderer(model.rating1)
        holder.rate2Renderer(model.rating2)
        holder.rate3Renderer(model.rating3)
        holder.rate4Renderer(model.rating4)
        holder.rate5Renderer(model.rating5)

        // A blank label, such as one made only of spaces, hides both the report-issue text and the
        // space below it.
        val showReportIssues = model.reportIssueLabel.isNotBlank()
        holder.reportIssues.setText(model.reportIssueLabel)
        holder.reportIssues.isVisible = showReportIssues
        holder.bottomSpace.isVisible = showReportIssues

        holder.pillsRenderer(model.pills)
        holder.commentsPromptRenderer(model.showCommentsPrompt)
    }
}
