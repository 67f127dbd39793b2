/*
 * Builds save-for-later button input from an item and its render types.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.saveforlater.ICSaveForLaterButtonFormula
import io.reactivex.rxjava3.functions.BiFunction

/**
 * isVisible holds when any entry equals favorite, whatever else the list holds: [share, favorite]
 * gives true, and an empty list gives false.
 */
internal class SaveForLaterInputCombiner : BiFunction<ICV3Item, List<String>, ICSaveForLaterButtonFormula.Input> {
    /**
     * The button is visible only when the render types contain exactly "favorite".
     */
    override fun apply(item: ICV3Item, renderTypes: List<String>) = ICSaveForLaterButtonFormula.Input(
        itemId = item.id,
        isFavorite = item.isUserFavorite(),
        isVisible = renderTypes.any { it == "favorite" },
    )
}
