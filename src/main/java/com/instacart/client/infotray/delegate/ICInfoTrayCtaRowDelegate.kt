/*
 * Renders an info tray row with a title, a formatted body and two call-to-action buttons inside a
 * RecyclerView. The adapter asks isForObject to claim RenderModel items, onCreate inflates the row
 * binding into a ViewHolder, and onBind fills that holder from the model and sends button taps
 * back to the model's callbacks.
 */
package com.instacart.client.infotray.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayCtaBinding
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.design.molecules.Button

class ICInfoTrayCtaRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // These casts assume the adapter pairs this delegate's own holder with a RenderModel item; any
    // other pairing throws ClassCastException.
    holder as ViewHolder
    val model = item as RenderModel
    holder.binding.run {
      // This layout's binding holds text views for the title and body and buttons for the CTAs.
      val title = title as ICNonActionTextView
      val body = body as ICNonActionTextView
      val primaryCta = primaryCta as Button
      val secondaryCta = secondaryCta as Button
      // onView runs on every bind, so a row that scrolls off screen and back on reports again.
      model.onView()
      title.setText(model.title)
      body.setFormattedText(model.formattedBody)

      primaryCta.setButtonText(model.primaryCta)
      primaryCta.setLoading(model.isPrimaryCtaLoading)
      // Listeners are set on each bind, which replaces any listener left on a recycled holder by
      // the model it showed before.
      primaryCta.setOnClickListener {
        model.onPrimaryCtaClick()
      }

      secondaryCta.setButtonText(model.secondaryCta)
      secondaryCta.setOnClickListener {
        model.onSecondaryCtaClick()
      }
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ViewHolder(IcModuleRowInfoTrayCtaBinding.inflate(inflater, parent, false))
  }

  class ViewHolder(val binding: IcModuleRowInfoTrayCtaBinding): RecyclerView.ViewHolder(binding.root)

  data class RenderModel(
    val title: String,
    val formattedBody: ICFormattedText,
    val primaryCta: String,
    val secondaryCta: String,
    val onView: ()->Unit,
    val onPrimaryCtaClick: ()->Unit,
    val onSecondaryCtaClick: ()->Unit,
    val isPrimaryCtaLoading: Boolean,
  )
}
