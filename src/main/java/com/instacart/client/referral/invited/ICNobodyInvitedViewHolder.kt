/*
 * Holder for the static empty-state row, which binds nothing.
 */
package com.instacart.client.referral.invited

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ICNobodyInvitedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
