/*
 * Configures a RecyclerView as a grid of browse cards plus headers. It sizes cards from the screen
 * width before registering the delegates that use those sizes.
 */
package com.instacart.client.browsetab

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.dpToPx

class ICBrowseGridViewComponent(
  internal val view: RecyclerView
) {
  internal val adapter = ICSimpleDelegatingAdapter()

  init {
    val screenWidth = ILDisplayUtils.getScreenWidth().toInt()
    val defaultCardWidth = 172.dpToPx()
    val padding = 6.dpToPx()
    val cardHeightPx = 120.dpToPx()

    val gridWidth = screenWidth - padding * 2
    val textSize = 16
    val innerPadding = 16.dpToPx()
    // Integer division; with density 1 and a 360px screen, gridWidth is 348, so 348 / 184 gives 1.
    var spanCount = gridWidth / (defaultCardWidth + padding * 2)
    val cardWidthPx = if (spanCount > 2) {
      defaultCardWidth - innerPadding
    } else {
      // At two or fewer fitting cards the grid is forced to two columns, and cards split the
      // width. In the 360px case that is 348 / 2 - 12 - 16 = 146px.
      spanCount = 2
      gridWidth / 2 - padding * 2 - innerPadding
    }
    // Only cards at least 172dp wide get the larger title size of 18.
    val titleSize = if (cardWidthPx >= defaultCardWidth) 18 else textSize
    val shimmerOffset = cardWidthPx / 3

    val context = view.context
    view.addItemDecoration(ICBrowseItemOffsetDecoration(padding))

    adapter.registerDelegate(
        ICBrowseContainerAdapterDelegate(cardWidthPx, cardHeightPx, titleSize, spanCount)
    )
    adapter.registerDelegate(
        ICBrowseHeaderRenderModel.Delegate()
    )

    view.layoutManager = adapter.createManager(context)
    view.adapter = adapter
    view.clipToPadding = false
    // Side padding matches the card inset; with clipToPadding off, items can scroll through the
    // padding.
    view.setPadding(innerPadding, padding * 2, innerPadding, padding * 2)
  }
}
