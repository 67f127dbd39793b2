/*
 * Inflates the quality guarantee banner layout into this ConstraintLayout, requires four child
 * views to exist, and wraps them in a binding object. bind then copies a render model's title,
 * description and icon onto the bound views, and sends taps on the root view to the model's onTap.
 */
package com.instacart.client.qualityguarantee.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.images.load
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils

class ICQualityGuaranteeBannerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = run {
        // Passing this as parent attaches the layout, so the lookups below search the newly added
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.ic__quality_guarantee_banner, this)
        // Each required child view must exist, otherwise the first missing one is reported
        val description = ViewBindings.findChildViewById<TextView>(this, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val icon = ViewBindings.findChildViewById<ImageView>(this, com.google.android.material.R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.google.android.material.R.id.icon))
        val info = ViewBindings.findChildViewById<ImageView>(this, com.stripe.android.R.id.info)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.stripe.android.R.id.info))
        val title = ViewBindings.findChildViewById<TextView>(this, com.stripe.android.R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.stripe.android.R.id.title))
        // binding is built during construction, so a missing child view makes the constructor
        // throw.
        IcAuthValuesCarouselBinding(this, description, icon, info, title)
    }

    fun bind(model: ICQualityGuaranteeRenderModel) {
        (binding.pager as TextView).text = model.title
        (binding.pageIndicator as TextView).text = model.description
        val icon = binding.next as ImageView
        // The alt text becomes null when the model has no icon.
        icon.contentDescription = model.icon?.altText
        icon.load(model.icon)
        ViewUtils.setOnClick(binding.root, model.onTap)
    }
}
