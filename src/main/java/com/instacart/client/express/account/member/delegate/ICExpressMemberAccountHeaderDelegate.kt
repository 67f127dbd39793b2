/*
 * Renders the account header: a hero image, a header, a subheader and an info icon that opens a
 * dialog with help text. onBind resolves the texts against the holder's context. It then sets or
 * clears the icon's click listener and shows the icon only when both the subheader and the help
 * text are present. The icon drawable is tinted once, when the Holder is built.
 */
package com.instacart.client.express.account.member.delegate

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.express.account.ICExpressAccountHeader
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.showTextAsync
import com.instacart.client.starmarket.R
import com.instacart.snacks.icon.Icon
import com.instacart.design.internal.tint

class ICExpressMemberAccountHeaderDelegate :
  ICAdapterDelegate<ICExpressMemberAccountHeaderDelegate.Holder, ICExpressAccountHeader>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICExpressAccountHeader
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__express_account_header))
  }

  override fun onBind(holder: Holder, model: ICExpressAccountHeader, position: Int) {
    val graphics = model.graphics
    // The description and the loaded image both come from the first graphic only.
    holder.heroImage.contentDescription = graphics?.firstOrNull()?.image?.alt
    holder.heroImage.context.imageLoader.enqueue(
      ImageRequest.Builder(holder.heroImage.context).data(graphics?.firstOrNull()?.image).target(holder.heroImage).build()
    )
    holder.header.showTextAsync(model.header?.toCharSequence(holder.context))
    val subheader = model.subheader?.toCharSequence(holder.context)
    holder.subheader.showTextAsync(subheader)
    val subheaderHelpText = model.subheaderHelpText?.toCharSequence(holder.context)
    // Clearing the listener matters because holders are recycled; otherwise a click could show
    // help text from a previously bound item.
    if (subheaderHelpText.isNullOrBlank()) {
      holder.infoIcon.setOnClickListener(null)
    } else {
      holder.infoIcon.setOnClickListener {
        // The lambda captures this bind's help text, so each bind replaces the dialog message.
        AlertDialog.Builder(it.context).setMessage(subheaderHelpText).show()
      }
    }
    // Example: a subheader with null or blank help text gives false, and the icon is GONE.
    val canShowInfoIcon = !subheader.isNullOrBlank() && !subheaderHelpText.isNullOrBlank()
    holder.infoIcon.visibility = if(canShowInfoIcon) View.VISIBLE else View.GONE
  }

  class Holder(view: View) : ViewHolder(view) {
    val heroImage: ImageView = itemView.findViewById(R.id.ic__hero_image)
    val header: TextView = itemView.findViewById(R.id.ic__header)
    val subheader: TextView = itemView.findViewById(R.id.ic__subheader)
    /**
     * Must stay declared after subheader, whose text color it reads during construction; a later
     * change to that color does not retint the icon.
     */
    val infoIcon: ImageView = itemView.findViewById<ImageView>(R.id.ic__info_icon).also { view ->
      val iconColor = subheader.currentTextColor
      val icon = Icon.INFO.toDrawable(context)
      val tintedIcon = icon.tint(iconColor)
      view.setImageDrawable(tintedIcon)
    }
  }
}
