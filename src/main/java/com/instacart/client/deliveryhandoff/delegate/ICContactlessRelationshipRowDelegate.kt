/*
 * Builds and binds a tappable relationship row in a RecyclerView. onCreate inflates the row layout
 * and looks up three required child views one after another, then wraps them in a binding held by
 * ViewHolder. If any of those views is absent, it throws and names that view's id. onBind gives
 * the relationship frame a rounded ripple foreground and the click handler from RenderModel, then
 * writes the relationship text into the value view.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.retailerinfo.databinding.IcRetailerInfoPricingBinding
import com.instacart.client.starmarket.R

class ICContactlessRelationshipRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * ICIdentifiableDiffer matches rows across updates by id. onClicked runs when the relationship
     * frame is tapped.
     */
    data class RenderModel(
        override val id: String,
        val relationshipText: String,
        val onClicked: () -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<*> = ICIdentifiableDiffer

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic__module_row_contactless_relationship, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.ic__contactless_expand_indicator
        // missingId moves on only after the previous view is found, so when a lookup fails it
        // still names that view. For example, if the relationship frame is absent, the exception
        // reports ic__contactless_relationship.
        val expandIndicator = ViewBindings.findChildViewById<ImageView>(view, R.id.ic__contactless_expand_indicator)
        if (expandIndicator != null) {
            missingId = R.id.ic__contactless_relationship
            val relationship = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ic__contactless_relationship)
            if (relationship != null) {
                missingId = R.id.ic__contactless_relationship_value
                val relationshipValue = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__contactless_relationship_value)
                if (relationshipValue != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root must be
                    // one or this throws ClassCastException.
                    val binding = IcRetailerInfoPricingBinding(view as ConstraintLayout, expandIndicator, relationship, relationshipValue)
                    return ViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * These casts assume isForObject sent only RenderModel items here and that the holder came
     * from onCreate. Any other type throws ClassCastException. Payloads are ignored, so every bind
     * sets all views again.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int, payloads: List<Any>) {
        holder as ViewHolder
        model as RenderModel
        // This row binds the relationship frame as pricingContainer and the value text as title.
        (holder.binding.pricingContainer as FrameLayout).apply {
            // A new ripple is built on every bind and replaces the frame's current foreground.
            val rippleDrawable = ICRippleUtils.rounded(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.foreground = rippleDrawable
            } else {
                foreground = rippleDrawable
            }
            this.setOnClickListener(model.onClicked)
        }
        (holder.binding.title as ICNonActionTextView).text = model.relationshipText
    }

    class ViewHolder(val binding: IcRetailerInfoPricingBinding) : RecyclerView.ViewHolder(binding.root)
}
