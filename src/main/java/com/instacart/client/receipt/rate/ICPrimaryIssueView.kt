/*
 * A vertical LinearLayout showing an issue section, with child views bound by ID from its inflated
 * layout. The render Renderer copies a RenderModel into those views. The button's visibility and
 * click action come from the model. The secondary title's visibility comes from its nullable text.
 */
package com.instacart.client.receipt.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

class ICPrimaryIssueView : LinearLayout {

  private val primaryTitle: TextView by bindView(R.id.primary_title)
  private val primaryDescription: TextView by bindView(R.id.primary_description)
  private val primaryButton: Button by bindView(R.id.primary_button)
  private val secondaryTitle: TextView by bindView(R.id.secondary_title)

  /**
   * Every call rewrites all four views, so each new model fully replaces the previous one's text,
   * visibility and click action.
   */
  val render: Renderer<RenderModel> = Renderer.create { renderModel ->
    primaryTitle.text = renderModel.primarySectionTitle
    primaryDescription.text = renderModel.description
    primaryButton.showOrHide(renderModel.buttonText)
    primaryButton.text = renderModel.buttonText
    primaryButton.setOnClickListener(renderModel.onClick)
    secondaryTitle.showOrHide(renderModel.secondaryTitle)
    secondaryTitle.text = renderModel.secondaryTitle
  }

  /**
   * This is the only constructor, used for XML inflation, with defStyleAttr fixed at 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  /**
   * This runs after the super constructor reads the XML attributes, so it overrides any
   * orientation set in the layout.
   */
  init {
    orientation = VERTICAL
  }

  /**
   * Only buttonText and secondaryTitle are nullable, and they decide whether their views are
   * shown.
   */
  data class RenderModel(
    val primarySectionTitle: String,
    val description: String,
    val buttonText: String?,
    val onClick: () -> Unit,
    val secondaryTitle: String?,
  )
}
