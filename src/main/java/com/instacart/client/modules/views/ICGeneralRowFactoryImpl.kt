/*
 * Builds each row model by wrapping fixed design values in render-model types and returning it as
 * Any. Spacing given in dp is converted to pixels by ILDisplayUtils and routed through
 * createSpaceRowFromPixels, while the id-based builders pass the id straight into the model.
 */
package com.instacart.client.modules.views

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.ICStatusBarRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.delegates.ICBottomShadowRenderModel
import com.instacart.client.ui.delegates.ICTopShadowRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils

class ICGeneralRowFactoryImpl : ICGeneralRowFactory {
  override fun statusBar(): Any {
    return ICStatusBarRenderModel.Legacy
  }

  /**
   * The no-argument shadow builders delegate with an empty id.
   */
  override fun createBottomCardShadow(): Any {
    return createBottomCardShadow("")
  }

  override fun createTopCardShadow(): Any {
    return createTopCardShadow("")
  }

  override fun createBottomCardShadow(id: String): Any {
    return ICBottomShadowRenderModel(id)
  }

  override fun createTopCardShadow(id: String): Any {
    return ICTopShadowRenderModel(id)
  }

  /**
   * Takes no size: this overload always yields a zero-width, 8 dp tall row on the background
   * color.
   */
  override fun createMarginOfDp(id: String): Any {
    return ICSpaceAdapterDelegate.RenderModel(
        id = id,
        width = Dimension.Dp(0),
        height = Dimension.Dp(8),
        color = R.color.ic__background
    )
  }

  override fun createMarginOfDp(dp: Float): Any {
    return createSpaceRowFromPixels(pixels = ILDisplayUtils.dpToPx(dp), header = false)
  }

  override fun createPaddingOfDp(dp: Float, header: Boolean): Any {
    return createSpaceRowFromPixels(pixels = ILDisplayUtils.dpToPx(dp), header = header)
  }

  /**
   * Header rows get the surface color and other rows are transparent; no id is set here.
   */
  fun createSpaceRowFromPixels(pixels: Int, header: Boolean): Any {
    val bgColor = if (header) {
      R.color.ic__surface
    } else {
      R.color.ic__transparent
    }
    return ICSpaceAdapterDelegate.RenderModel(
        height = Dimension.Pixel(pixels),
        color = bgColor
    )
  }

  /**
   * The top and bottom paddings are passed to the divider as its start and end margins.
   */
  override fun createDefaultDivider(id: String, topPadding: Int, bottomPadding: Int): Any {
    return ICDivider(id, 1,
        startMargin = topPadding,
        endMargin = bottomPadding
    )
  }
}
