package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.saveforlater.ICSaveForLaterButtonFormula
import io.reactivex.rxjava3.functions.BiFunction

internal class SaveForLaterInputCombiner : BiFunction<ICV3Item, List<String>, ICSaveForLaterButtonFormula.Input> {
    /**
     * primaryActionType is true only when the render types contain exactly "favorite".
     */
    override fun apply(item: ICV3Item, renderTypes: List<String>) = ICSaveForLaterButtonFormula.Input(
        itemId = item.id,
        isSaved = item.isUserFavorite(),
        primaryActionType = renderTypes.any { it == "favorite" },
    )
}
