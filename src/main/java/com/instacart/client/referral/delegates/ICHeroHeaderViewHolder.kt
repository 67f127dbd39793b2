/*
 * Caches the hero header row's text views, each found once per holder so binding does no view
 * lookups.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICHeroHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__referral_hero_header_row_hero_title)
    val subtitle: TextView = itemView.findViewById(R.id.ic__referral_hero_header_row_hero_subtitle)
    val rewardsEarned: TextView = itemView.findViewById(R.id.ic__referral_hero_header_row_rewards_earned)
    /**
     * This is a plain TextView that serves as the clickable status control.
     */
    val statusButton: TextView = itemView.findViewById(R.id.ic__referral_hero_header_row_rewards_status)
}
