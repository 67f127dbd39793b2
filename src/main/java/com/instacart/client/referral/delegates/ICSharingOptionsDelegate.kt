/*
 * Renders a SharingOptions item as the share row in a recycler list. isForObject claims the item,
 * and onCreate inflates the layout and wraps it in ICSharingOptionsViewHolder. onBind then copies
 * the title, the Facebook button's visibility and the four click callbacks onto that holder.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICSharingOptionsDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any) : Boolean {
    return item is SharingOptions
  }

  override fun itemDiffer() : ICDiffer<SharingOptions>? {
    return object : ICDiffer<SharingOptions> {
      /**
       * Any old and new SharingOptions are matched as the same item, so only content equality
       * decides whether the row rebinds.
       */
      override fun areItemsTheSame(oldItem: SharingOptions, newItem: SharingOptions) = true
      /**
       * Data class equality also compares the lambda fields, and lambdas compare by identity. A
       * freshly created callback therefore counts as changed even when the text is the same.
       */
      override fun areContentsTheSame(oldItem: SharingOptions, newItem: SharingOptions) = oldItem == newItem
      override fun getChangePayload(oldItem: SharingOptions, newItem: SharingOptions) = newItem
    }
  }


  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
    // These casts rely on onCreate having built this holder type and on isForObject having
    // filtered the item; anything else throws ClassCastException.
    with(holder as ICSharingOptionsViewHolder) {
      with(item as SharingOptions) {
        holder.title.text = this.title
        // When the app is not installed, isVisible false sets the button to GONE, so it takes no
        // space in the row.
        facebookButton.isVisible = this.isFacebookInstalled
        shareButton.setOnClickListener(onShareButtonClick)
        facebookButton.setOnClickListener(onFacebookShareClick)
        copyButton.setOnClickListener(onCopyToClipboardClick)
        terms.setOnClickListener(onTermsClick)
      }
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = parent.inflate<View>(R.layout.ic__referral_row_share_options)

    return ICSharingOptionsViewHolder(view)
  }

}
