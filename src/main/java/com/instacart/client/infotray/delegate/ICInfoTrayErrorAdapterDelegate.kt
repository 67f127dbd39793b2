/*
 * Renders an error row for the info tray with an optional image, a title, an optional description
 * and an optional action button. onCreate inflates the error layout and looks up its four child
 * views. It wraps them in a binding held by Holder, or throws when one of them is absent. onBind
 * then fills those views from a RenderModel and hides the parts whose data is empty or null.
 * RenderModel carries an id through ICIdentifiable alongside its display data.
 */
package com.instacart.client.infotray.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICActionable
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.PrimaryButton

class ICInfoTrayErrorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  /**
   * Payloads are ignored, so every bind redraws the whole row.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    holder as Holder
    val renderModel = item as RenderModel

    val imageModel = renderModel.image
    val imageView = holder.binding.next as ImageView
    // An empty image model hides the view, but load is still called with it below.
    imageView.isVisible = !imageModel.isEmpty()
    val imageLoader = imageView.context.imageLoader
    imageView.contentDescription = imageModel.alt
    imageView.load(imageModel, imageLoader)

    (holder.binding.pager as ICNonActionTextView).setText(renderModel.title)
    val descriptionView = holder.binding.previous as ICNonActionTextView
    descriptionView.setText(renderModel.description)
    descriptionView.isVisible = renderModel.description.isNotEmpty()

    val actionable = renderModel.actionable
    val primaryAction = holder.binding.pageIndicator as PrimaryButton
    // With no actionable, the button is hidden and its text and listener are left as the previous
    // bind set them.
    primaryAction.isVisible = actionable != null
    actionable?.let {
      primaryAction.setText(actionable.actionTitle)
      // The listener is bound to this model's actionable and replaces the one set by an earlier
      // bind.
      primaryAction.setOnClickListener(actionable::performAction)
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.ic__module_row_info_tray_error, parent, false)
    // Holds the id currently looked up so a missing view can be reported by name
    var missingId = R.id.ic__info_tray_error_description
    // Views are looked up in a fixed order: description, image, primary action, then title.
    // missingId is moved to each id just before that id's lookup.
    val description = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__info_tray_error_description)
    if (description != null) {
      missingId = R.id.ic__info_tray_error_image
      val image = ViewBindings.findChildViewById<ImageView>(view, R.id.ic__info_tray_error_image)
      if (image != null) {
        missingId = R.id.ic__info_tray_error_primary_action
        val primaryAction = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.ic__info_tray_error_primary_action)
        if (primaryAction != null) {
          missingId = R.id.ic__info_tray_error_title
          val title = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.ic__info_tray_error_title)
          if (title != null) {
            val binding = IcAuthValuesCarouselBinding(view as LinearLayout, description, image, primaryAction, title)
            return Holder(binding)
          }
        }
      }
    }
    // This is reached only when a lookup returned null. For example, if the image exists but the
    // primary action does not, missingId is the primary action id and the message names that
    // resource.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  data class RenderModel(
    override val id: String,
    val image: ICImageModel,
    val title: String,
    val description: CharSequence,
    val actionable: ICActionable?,
  ) : ICIdentifiable

  class Holder(
      val binding: IcAuthValuesCarouselBinding
  ) : RecyclerView.ViewHolder(binding.rootView as LinearLayout)
}
