/*
 * Diff callback for hero header lists: two items count as the same item, and as unchanged, only
 * when the whole data objects are equal.
 */
package com.instacart.design.organisms.visualheader

import androidx.recyclerview.widget.DiffUtil

internal val diffCallback = object : DiffUtil.ItemCallback<HeroHeaderData>() {
    override fun areContentsTheSame(oldItem: HeroHeaderData, newItem: HeroHeaderData) = oldItem == newItem
    override fun areItemsTheSame(oldItem: HeroHeaderData, newItem: HeroHeaderData) = oldItem == newItem
}
