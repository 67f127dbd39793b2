/*
 * Binds HeroHeader models into the referral screen's hero row, with title, subtitle,
 * rewards-earned text and a clickable status button. A row is created from the hero header layout
 * and filled entirely from the model on each bind.
 */
package com.instacart.client.referral.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICHeroHeaderDelegate : ICAdapterDelegate<ICHeroHeaderViewHolder, HeroHeader>() {
    override fun itemDiffer(): ICDiffer<HeroHeader> {
        return object : ICDiffer<HeroHeader> {
            override fun areItemsTheSame(oldItem: HeroHeader, newItem: HeroHeader): Boolean {
                // Any two headers count as the same row; contents are compared by model equality,
                // so a changed header model triggers a rebind through diffing.
                return true
            }

            override fun areContentsTheSame(oldItem: HeroHeader, newItem: HeroHeader): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: HeroHeader, newItem: HeroHeader): Any? {
                // With no payload, a contents change leads to a full onBind from the new model.
                return null
            }
        }
    }

    /**
     * Every text is overwritten on each bind, so a recycled holder keeps nothing from its previous
     * model.
     */
    override fun onBind(holder: ICHeroHeaderViewHolder, model: HeroHeader, position: Int) {
        holder.title.text = model.title
        holder.subtitle.text = model.subtitle
        holder.rewardsEarned.text = model.rewardsEarned
        // The status "button" is a TextView; clicks go to the model's handler.
        holder.statusButton.setOnClickListener(model.onStatusButtonClicked)
    }

    override fun onCreate(parent: ViewGroup): ICHeroHeaderViewHolder {
        return ICHeroHeaderViewHolder(parent.inflate(R.layout.ic__referral_row_hero_header))
    }

    override fun isForObject(item: Any): Boolean {
        return item is HeroHeader
    }
}
