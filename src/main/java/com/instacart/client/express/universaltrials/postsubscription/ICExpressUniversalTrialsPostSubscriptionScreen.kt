/*
 * Binds the child views of the inflated layout and renders the LCE state. Loading and errors go to
 * a loading-error screen attached to the root's parent, with accessibility messages sent through
 * the sink. Content makes the content view visible, moves accessibility focus to the root, and
 * fills the image, both texts and the CTA button. At construction, the top navigation is collapsed
 * and its navigation button removed.
 */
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
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICExpressUniversalTrialsPostSubscriptionScreen(
  override val rootView: View,
  private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressUniversalTrialsPostSubscriptionRenderModel> {
  /**
   * Throws ClassCastException if the layout root is not an ICTopNavigationLayout.
   */
  private val topNavigation = rootView as ICTopNavigationLayout
  /**
   * These views are declared non-null, so a missing id throws a NullPointerException while the
   * screen is being built.
   */
  private val content: View = rootView.findViewById(R.id.content)
  private val image: ImageView = rootView.findViewById(R.id.image)
  private val text: ICTextView = rootView.findViewById(R.id.text)
  private val subtext: ICTextView = rootView.findViewById(R.id.subtext)
  private val cta: Button = rootView.findViewById(R.id.cta)

  /**
   * Only the content branch is written here; the loading and error states are drawn by the
   * loading-error screen.
   */
  private val renderLce: Renderer<UCT<ICExpressUniversalTrialsPostSubscriptionScreenRenderModel>> = ICLceRenderer.Builder(
    lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
    showContent = { visibility ->
      content.isVisible = visibility
    }
  ).apply {
    // Announces loading and error state changes through the same sink the contract keyed by its
    // tag.
    axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context))
  }.build { model: ICExpressUniversalTrialsPostSubscriptionScreenRenderModel ->
    accessibilitySink.focus(rootView)
    // Setup image
    model.data.image.toCoilNonItemImage()
      .apply(image)
    // Setup texts
    text.setFormattedText(model.data.text)
    subtext.setFormattedText(model.data.subtext)
    // setup button
    cta.setButtonText(model.data.cta.text)
    // The click handler is set again on every content render, so the button always calls the
    // latest model's callback.
    cta.setOnClick(model.onCtaClicked)
  }
  /**
   * Only contentEvent is passed to the LCE renderer; the outer model carries nothing else.
   */
  override val render: Renderer<ICExpressUniversalTrialsPostSubscriptionRenderModel> = Renderer { model ->
    renderLce(model.contentEvent)
  }

  init {
    // Runs after the property initializers above, so the views are already bound.
    topNavigation.setCollapsed(true)
    topNavigation.setNavigationButton(null)
  }
}
