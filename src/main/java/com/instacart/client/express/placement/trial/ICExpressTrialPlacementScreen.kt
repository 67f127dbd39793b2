/*
 * Binds the trial placement layout to loaded data. Views are looked up once at construction, and
 * renderLce routes loading, error and content states through an LCE renderer that fills the icon,
 * background, header, bullet list, buttons and disclaimer. Click handling depends on renderModel,
 * which the owning view sets before each renderLce call. The try button reads it when clicked,
 * while the skip and disclaimer listeners take their callbacks from it during the render.
 */
package com.instacart.client.express.placement.trial

import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.api.modules.text.ICBulletPoint
import com.instacart.client.api.modules.text.isTextEmpty
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICExpressTrialPlacementScreen(override val rootView: View) : ICViewProvider {
  private val contentGroup = rootView.findViewById<ScrollView>(R.id.ic__express_placement_content_container)
  private val backgroundImageView = rootView.findViewById<ImageView>(R.id.ic__express_placement_background)
  private val icon = rootView.findViewById<ImageView>(R.id.ic__express_placement_icon)
  private val header = rootView.findViewById<TextView>(R.id.ic__express_placement_header)
  private val subHeader = rootView.findViewById<TextView>(R.id.ic__express_placement_subtitle)
  private val bulletContainer: ViewGroup = rootView.findViewById<ViewGroup>(R.id.ic__express_placement_bullet_container)
  /**
   * Clears the container before inflating one row per point, so repeated renders replace rows
   * instead of stacking them. An empty list leaves the container empty.
   */
  private val bulletsRenderer = Renderer<List<ICBulletPoint>> { points ->
    bulletContainer.removeAllViews()
    points.forEachIndexed { index, point ->
      ICViewGroups.inflate<View>(bulletContainer, R.layout.ic__express_trial_placement_bullet_point, true)
      // Fetches the new row by position. This relies on each inflate appending exactly one child
      // to the emptied container, so the row for point n is child n.
      val bulletsRootView = bulletContainer.getChildAt(index)

      val bulletItem = bulletsRootView.findViewById<TextView>(R.id.ic__express_placement_bullet)
      val bulletTitle = bulletsRootView.findViewById<TextView>(R.id.ic__express_placement_bullet_title)
      val bulletSubTitle = bulletsRootView.findViewById<TextView>(R.id.ic__express_placement_bullet_second_line)

      bulletItem.text = point.bullet
      val emphasisText = point.emphasis

      // A point with empty emphasis hides the title line, so it leaves no blank gap. The formatted
      // text is still applied either way.
      bulletTitle.visibility = if(emphasisText.isTextEmpty()){
        View.GONE
      } else {
        View.VISIBLE
      }
      bulletTitle.setFormattedText(emphasisText)
      bulletSubTitle.text = point.details
    }
  }
  private val tryButton = rootView.findViewById<TextView>(R.id.ic__express_placement_try_button).apply {
    setOnClickListener {
      // The model is read at click time, so the latest model's handler runs. A click before any
      // model is set does nothing.
      renderModel?.let { model -> model.onSubscribeRequested(model) }
    }
  }
  private val noButton = rootView.findViewById<TextView>(R.id.ic__express_placement_nope_button)
  private val disclaimer = rootView.findViewById<TextView>(R.id.ic__express_placement_disclaimer).apply {
    // Without a link movement method, link spans in the disclaimer text would not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
  }
  /**
   * Reading this from the listeners shows only the model that was set before the most recent
   * render.
   */
  var renderModel: ICExpressTrialPlacementFormula.RenderModel? = null

  val renderLce: Renderer<UCT<ICExpressTrialPlacementData>> = ICLceRenderer.Builder(
    lceScreen = ICLoadingErrorScreen(rootView.toViewParent(rootView)),
    showContent = { data ->
      rootView.post {
        // Posting defers the visibility change to a later main-thread pass instead of applying it
        // inside the render call.
        contentGroup.isVisible = data
      }
    }
  ).build { data ->
    icon.contentDescription = data.icon?.alt
    icon.load(data.icon)
    // In dark mode the remote background is replaced by a solid backdrop colour, and its content
    // description is left unset.
    if(ICContexts.isAppInDarkMode(rootView.context)){
      backgroundImageView.setImageDrawable(
        ColorDrawable(
          ContextCompat.getColor(
            rootView.context,
            R.color.ic__backdrop
          )
        )
      )
    }else{
      backgroundImageView.contentDescription = data.background?.alt
      backgroundImageView.load(data.background)
    }
    header.setFormattedText(data.header)
    subHeader.text = data.subHeader
    bulletsRenderer(data.valuePropositions)
    tryButton.text = data.startTrialButtonText
    noButton.setFormattedText(data.skipTrialText)
    // The callback is captured from renderModel now. A model set later is not seen until the next
    // render.
    noButton.setOnActionClickListener(data.skipTrialText.action, renderModel?.onBackOut)
    disclaimer.setFormattedText(data.disclaimer)
    disclaimer.setOnActionClickListener(data.disclaimer.action, renderModel?.onLinkClick)
  }
}
