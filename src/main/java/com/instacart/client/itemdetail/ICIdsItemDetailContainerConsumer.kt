/*
 * Turns each pair of layout manager and first visible position, taken from the list's scroll
 * events, into a 0 to 1 value for how far the row at position 2 has scrolled away, then applies it
 * to the toolbar.
 */
package com.instacart.client.itemdetail

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.functions.Consumer

// Fades the toolbar title in and hides the menu actions as the item header scrolls out of view
internal fun ICIdsItemDetailContainerConsumer(screen: ICIdsItemDetailContainerScreen) = Consumer<Pair<LinearLayoutManager?, Int>> { (layoutManager, firstVisibleItemPosition) ->
    val visibleHeroState = when {
        // While position 0 or 1 is still the first visible row, the value is 0, so the title is
        // transparent and the actions are shown.
        firstVisibleItemPosition < 2 -> 0f
        firstVisibleItemPosition == 2 -> {
            val sticky = layoutManager?.findViewByPosition(firstVisibleItemPosition)
            sticky?.run {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                val heroHeight = rect.height().toFloat()
                val heroTotalHeight = height.toFloat()
                // This is the hidden fraction of row 2: a 400px row with 100px still on screen
                // gives 1 - 100/400 = 0.75.
                1 - (heroHeight / heroTotalHeight)
            } ?: 1f
        }
        else -> 1f
    }
    with(screen) {
        // Actions show only at exactly 0, so any partial scroll of row 2 hides them while the
        // title is still fading in.
        toolbarView.shareItem?.isVisible = visibleHeroState <= 0.0f
        toolbarView.favoriteItem?.isVisible = visibleHeroState <= 0.0f
        toolbarView.titleView.alpha = visibleHeroState
    }
}
