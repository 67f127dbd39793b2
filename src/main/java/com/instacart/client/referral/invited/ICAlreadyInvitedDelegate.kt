/*
 * Adapter delegate for ICInviteeRow items: it inflates the already-invited row layout into an
 * ICAlreadyInvitedViewHolder and copies the row's two lines, avatar image and initial letter into
 * it.
 */
package com.instacart.client.referral.invited

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICAlreadyInvitedDelegate : ICAdapterDelegate<ICAlreadyInvitedViewHolder, ICInviteeRow>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICInviteeRow
  }

  override fun onCreate(parent: ViewGroup): ICAlreadyInvitedViewHolder {
    return ICAlreadyInvitedViewHolder(
        parent.inflate(R.layout.ic__referral_row_already_invited)
    )
  }

  /**
   * The overlay is set visible on every bind, so a recycled holder always shows the letter over
   * the avatar.
   */
  override fun onBind(holder: ICAlreadyInvitedViewHolder, model: ICInviteeRow, position: Int) {
    holder.apply {
      name.text = model.firstLine
      number.text = model.secondLine
      avatar.setImageResource(model.avatarIcon)
      avatarOverlay.apply {
        isVisible = true
        text = model.firstCharacter
      }
    }
  }
}
