/*
 * Binds the alcohol agreement layout to render models. It looks up its child views once, then sets
 * a fixed toolbar title and agree label. On each render it passes the content state to an LCE
 * renderer and sets whether the footer button is enabled. A content render fills the terms text
 * and the birthdate card, and rebinds the footer tap to report that birthdate through
 * footerListener, which a caller assigns.
 */
package com.instacart.client.core.legal

import android.view.View
import android.widget.TextView
import com.instacart.client.checkout.v2.legal.ICAlcoholView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT
import java.util.Date

class ICAlcoholTermsScreen(
  override val rootView: View
) : RenderView<ICAlcoholTermRenderModel>, ICViewProvider {

  val alcoholView: ICAlcoholView = rootView.findViewById(R.id.ic__checkout_view_legalcard)
  val toolbar: ICToolbar = rootView.findViewById(R.id.ic__core_view_toolbar)
  val footerButtonView: ICFooterButtonView = rootView.findViewById(R.id.ic__core_view_footerbutton)
  val termsView: TextView = rootView.findViewById(R.id.ic__checkout_view_terms)
  val legalCardContainer: View = rootView.findViewById(R.id.ic__checkout_view_legalcardcontainer)
  val progressContainerView: View = rootView.findViewById(R.id.ic__checkout_view_progresscontainer)

  /**
   * Read at tap time rather than captured, so it can be assigned after construction; while it is
   * null, footer taps do nothing.
   */
  var footerListener: ((Date) -> Unit)? = null

  init {
    toolbar.setTitle(rootView.context.getString(R.string.ic__checkout_title_alcoholagreement))
    footerButtonView.setButtonLabel(R.string.ic__checkout_button_agree)
  }

  /**
   * The lambda reads renderLce only when invoked, so renderLce, declared below, is initialized
   * before the first render.
   */
  override val render: Renderer<ICAlcoholTermRenderModel> =
    Renderer { renderModel ->
      renderLce(renderModel.content)
      footerButtonView.setEnabled(renderModel.isFooterButtonEnabled)
    }

  val renderLce: Renderer<UCT<ICAlcoholTermContentRenderModel>> = ICLceRenderer.Builder(
    lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
    showContent = { isLoading ->
      progressContainerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
      legalCardContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
      termsView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
  ).build<ICAlcoholTermContentRenderModel> { content ->
    termsView.text = content.terms
    alcoholView.setDescription(content.birthdateDescription)
    alcoholView.setBirthDate(content.birthdate)
    // Replaced on every content render, so a tap reports the birthdate from the latest content.
    footerButtonView.setListener {
      footerListener?.invoke(content.birthdate)
    }
  }
}
