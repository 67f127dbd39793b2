package com.instacart.client.express.universaltrials.postsubscription

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.Button
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICExpressUniversalTrialsPostSubscriptionScreen(
  override val rootView: View,
  private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressUniversalTrialsPostSubscriptionRenderModel> {
  /**
   * The layout is bound through the promo code screen binding, so its views are cast to the widget
   * types this screen needs.
   */
  private val binding = IcPromocodeScreenBinding.bind(rootView)
  private val renderLce: Renderer<UCT<ICExpressUniversalTrialsPostSubscriptionScreenRenderModel>> = ICLceRenderer.Builder(
    loadingErrorView = ICLoadingErrorScreen(rootView.toViewParent()),
    contentView = { visibility ->
      binding.content.isVisible = visibility
    }
  ).apply {
    axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context))
  }.build { model ->
    accessibilitySink.focus(binding.root)
    // Setup image
    model.data.image.toCoilNonItemImage()
      .apply(binding.rightMargin as ImageView)
    // Setup texts
    (binding.redeemButton as ICTextView).setFormattedText(model.data.text)
    (binding.recycler as ICTextView).setFormattedText(model.data.subtext)
    // setup button
    (binding.leftMargin as Button).setButtonText(model.data.cta.text)
    (binding.leftMargin as Button).setOnClick(model.onCtaClicked)
  }
  override val render: Renderer<ICExpressUniversalTrialsPostSubscriptionRenderModel> = Renderer { model ->
    renderLce(model.contentEvent)
  }

  init {
    binding.let {
      // The header is collapsed and the navigation button removed once, at construction, before
      // any render.
      it.root.setCollapsed(true)
      it.root.setNavigationButton(null)
    }
  }
}
