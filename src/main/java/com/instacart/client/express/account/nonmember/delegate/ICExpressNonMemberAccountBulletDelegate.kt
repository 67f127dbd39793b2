/*
 * Shows one non-member account bullet row (title, subtitle and optional icon) in a RecyclerView.
 * onCreate inflates the row layout and wraps it in a Holder, whose bindViews resolves the child
 * views once and throws if any is missing. onBind then casts the holder and item, sets both
 * formatted texts and enqueues an async Coil image request into the icon view.
 */
package com.instacart.client.express.account.nonmember.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.deliveryhandoff.databinding.IcModuleRowButtonBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICExpressNonMemberAccountBulletDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * Item shape this delegate renders; icon may be null, in which case the icon view gets no
   * content description.
   */
  data class RenderModel(
      override val id: String,
      val title: ICFormattedText,
      val subtitle: ICFormattedText,
      val icon: ICImageModel?
  ) : ICIdentifiable

  /**
   * Only RenderModel items are claimed, which is what makes the unchecked casts in onBind hold.
   */
  override fun isForObject(item: Any) = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // Assumes the holder came from onCreate; any other ViewHolder type throws ClassCastException
    // here.
    with(holder as Holder) {
      val renderModel = item as RenderModel

      (binding.secondaryButton as ICNonActionTextView).setFormattedText(renderModel.title)
      (binding.instructions as ICNonActionTextView).setFormattedText(renderModel.subtitle)

      val iconView = binding.primaryButton as ImageView
      val icon = renderModel.icon
      val imageLoader: ImageLoader = iconView.context.imageLoader
      iconView.contentDescription = icon?.alt
      val context: Context = iconView.context
      // The request loads in the background and sets the result on iconView when done, using the
      // loader tied to the view's context.
      imageLoader.enqueue(ImageRequest.Builder(context).data(icon).target(iconView).build())
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    // The inflated layout must contain all three views bindViews looks for, or Holder construction
    // throws.
    return Holder(parent.inflate(R.layout.ic__express_nonmember_account_bullet))
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Resolved once per holder and reused on every bind, so onBind does no view lookups.
     */
    val binding: IcModuleRowButtonBinding = bindViews(view)

    private companion object {
      // Looks up the icon, subtitle and title views in order and reports the first one that is missing.
      fun bindViews(view: View): IcModuleRowButtonBinding {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // lookup.
        val layout = view as ConstraintLayout
        // Updated before each lookup so the exception names the first absent view; e.g. icon found
        // but subtitle absent gives a message naming the subtitle id.
        var missingId = com.google.android.material.R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, com.google.android.material.R.id.icon)
        if (icon != null) {
          missingId = R.id.subtitle
          val subtitle = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.subtitle)
          if (subtitle != null) {
            missingId = com.stripe.android.R.id.title
            val title = ViewBindings.findChildViewById<ICNonActionTextView>(view, com.stripe.android.R.id.title)
            if (title != null) {
              // The root layout is passed twice.
              return IcModuleRowButtonBinding(layout, layout, icon, subtitle, title)
            }
          }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
    }
  }
}
