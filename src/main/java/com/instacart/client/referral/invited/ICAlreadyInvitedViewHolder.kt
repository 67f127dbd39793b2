/*
 * Holds the four views of an already-invited row, each looked up once when the holder is created
 * so that every bind in ICAlreadyInvitedDelegate reuses the same references.
 */
package com.instacart.client.referral.invited

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICAlreadyInvitedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val avatar: ImageView = itemView.findViewById<ImageView>(R.id.ic__referral_contact_icon)
  val avatarOverlay: TextView = itemView.findViewById<TextView>(R.id.ic__referral_contact_icon_overlay)
  val name: TextView = itemView.findViewById<TextView>(R.id.ic__referral_contact_name)
  /**
   * Filled from the row's secondLine, not only with phone numbers.
   */
  val number: TextView = itemView.findViewById<TextView>(R.id.ic__referral_contact_number)
}
