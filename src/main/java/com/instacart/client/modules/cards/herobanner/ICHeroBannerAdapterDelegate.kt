/*
 * Inflates and binds the text-and-image hero banner card in a recycler list. onCreate inflates the
 * layout, forces it to full width with 16pt side and 8pt top and bottom margins, then wraps the
 * binding in a ViewHolder. bind then fills in the background, click handlers, image, close button
 * and text from an ICHeroBannerRenderModel. isForObject sends only ICHeroBannerRenderModel items
 * to this delegate.
 */
package com.instacart.client.modules.cards.herobanner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.browse.impl.databinding.IcContainerModuleHeroBannerBinding
import com.instacart.client.core.context
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

class ICHeroBannerAdapterDelegate : ICBindingAdapterDelegate<IcContainerModuleHeroBannerBinding, ICHeroBannerAdapterDelegate.ViewHolder, ICHeroBannerRenderModel>() {

  override fun isForObject(item: Any): Boolean = item is ICHeroBannerRenderModel

  override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
    val binding = IcContainerModuleHeroBannerBinding.bind(
        inflater.inflate(R.layout.ic__container_module_hero_banner, parent, false)
    )
    val root = binding.root
    // Stretch the card across the list and inset it from the edges
    val params = root.layoutParams as ViewGroup.MarginLayoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    // Assigning the params back to the view makes it apply the changed width.
    root.layoutParams = params
    val horizontalMargin = root.getDimen(R.dimen.ds_space_16pt).toInt()
    val verticalMargin = root.getDimen(R.dimen.ds_space_8pt).toInt()
    root.updateMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
    return ViewHolder(binding)
  }

  class ViewHolder(binding: IcContainerModuleHeroBannerBinding) : ICBindingViewHolder<IcContainerModuleHeroBannerBinding, ICHeroBannerRenderModel>(binding) {

    /**
     * Converts the formatted text with the view's context and the constant-colors flag, then hands
     * off to the CharSequence overload, so a null text hides the view.
     */
    fun apply(text: ICFormattedText?, view: TextView, useConstantColors: Boolean) {
      val sequence = text?.toCharSequence(view.context, true, useConstantColors)
      apply(sequence, view)
    }

    override fun bind(model: ICHeroBannerRenderModel, position: Int, payloads: List<Any>) {

      // When the model has no background color, the card falls back to the surface color.
      binding.rootView.also { rootView ->
        rootView.setCardBackgroundColor(model.backgroundColor ?: ContextCompat.getColor(context, R.color.ic__surface))
        rootView.setOnClickListener(model.onActionSelected)
      }

      // The container and the image view both take the image's alt text as their content
      // description.
      binding.container.contentDescription = model.image.alt
      val imageView = binding.imageView
      val image = model.image
      val imageLoader = imageView.context.imageLoader
      imageView.contentDescription = image.alt
      // enqueue loads the image asynchronously, so the image view is filled after bind returns.
      imageLoader.enqueue(
          ImageRequest.Builder(imageView.context)
              .data(image)
              .target(imageView)
              .build()
      )
      binding.closeButton.also {
        it.setOnClickListener(model.onBannerDismissed)
        // The close button is visible only when the model has a dismiss handler.
        it.isVisible = model.onBannerDismissed != null
      }

      // Constant text colors are used only on the fallback surface background. For example, a null
      // backgroundColor gives true, and a parsed color gives false.
      val useConstantColors = model.backgroundColor == null
      apply(model.tag, binding.tagView, useConstantColors)
      apply(model.heading, binding.headingView, useConstantColors)
      // The CTA is a plain String, so it skips formatting, and a blank label hides the CTA view.
      apply(model.cta, binding.ctaView)

      // The CTA always takes the brand color from the current style.
      binding.ctaView.setTextColor(SnacksUtils.getStyle(context).brandColor)
    }

    fun apply(sequence: CharSequence?, view: TextView) {
      // A null or blank sequence hides the view. The text is still assigned, so a recycled holder
      // loses its previous text.
      view.isVisible = !sequence.isNullOrBlank()
      view.text = sequence
    }
  }
}
