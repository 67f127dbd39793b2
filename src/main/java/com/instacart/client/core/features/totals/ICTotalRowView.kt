/*
 * Shows one receipt total as a horizontal row with a label, a value, a tooltip icon and a change
 * button. onFinishInflate styles the icon and button once the child views are inflated. bind then
 * fills the text, picks a text appearance and row height from the row's type string, and wires
 * clicks to the two listeners. Listeners are read when a click happens, so their setters can be
 * called before or after bind.
 */
package com.instacart.client.core.features.totals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.totals.ICTotalRow
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.receipt.model.ICReceiptTotalRowRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.library.widgets.ILForegroundImageView

class ICTotalRowView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  /**
   * Resolved once, when the view is constructed. bind asks it whether accessibility is on.
   */
  private val accessibilityService: ICAccessibilityManager = ICAndroidDi.getDependency(this, ICAccessibilityManager::class)

  companion object {
    // Pixel heights are computed once for the class and compared against the current layout height
    // in bind.
    val GRAND_TOTAL_LINE_HEIGHT = ILDisplayUtils.dpToPx(40)
    val SUBTOTAL_TOTAL_LINE_HEIGHT = ILDisplayUtils.dpToPx(40)
    val TOTAL_LINE_HEIGHT = ILDisplayUtils.dpToPx(32)
  }

  private val changeButton: TextView by bindView(R.id.ic__core_button_change)
  private val tooltipButton: ILForegroundImageView by bindView(R.id.ic__core_image_tooltip_icon)
  private val totalLabelView: TextView by bindView(R.id.ic__core_text_label)
  private val totalValueView: TextView by bindView(R.id.ic__core_text_value)
  private var row: ICTotalRow? = null
  var totalStyleId = R.style.ICCore_TextAppearance_Total
  private var grandTotalStyleId = R.style.ICCore_TextAppearance_GrandTotal
  var subtotalStyleId = R.style.ICCore_TextAppearance_SubTotal
  private var savingsTotalStyleId = R.style.ICCore_TextAppearance_SaleTotal
  private var changeTipSelectedListener: OnChangeTipSelectedListener? = null
  private var tooltipSelectedListener: OnTooltipSelected? = null

  init {
    orientation = HORIZONTAL
  }

  fun bind(model: ICTotalRow) {
    row = model
    // bind reads receipt fields below, so any other ICTotalRow type throws ClassCastException
    // here.
    model as ICReceiptTotalRowRenderModel

    val label = model.label
    totalLabelView.text = label
    totalLabelView.isVisible = label.isNotEmpty()

    val displayValue = model.displayValue
    totalValueView.text = displayValue
    totalValueView.isVisible = displayValue.isNotNullOrEmpty()

    // For example, type "subtotal" gives the subtotal style at 40dp and "total" gives the
    // grand-total style at 40dp. "savings" and any unknown type get 32dp.
    val (styleId, heightPx) = when(model.type) {
      "savings" -> savingsTotalStyleId to TOTAL_LINE_HEIGHT
      "subtotal" -> subtotalStyleId to SUBTOTAL_TOTAL_LINE_HEIGHT
      "total" -> grandTotalStyleId to GRAND_TOTAL_LINE_HEIGHT
      else -> totalStyleId to TOTAL_LINE_HEIGHT
    }
    // The view must already have MarginLayoutParams from its parent before bind runs, or this cast
    // fails.
    val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
    val heightPxInt = heightPx.toInt()
    // Reassigning layoutParams requests a new layout, so it is done only when the height actually
    // changes, as when a recycled row is rebound.
    if (heightPxInt != layoutParam.height) {
      layoutParam.height = heightPxInt
      layoutParams = layoutParam
    }

    // The change button is hidden for every bound row. The change-tip action is reached by tapping
    // the whole row instead.
    changeButton.isVisible = false
    tooltipButton.isVisible = !model.tooltip.isNullOrEmpty()
    tooltipButton.setOnClickListener { tooltipSelectedListener?.onTooltipSelected(model, tooltipButton) }

    if (accessibilityService.isAccessibilityManagerEnabled()) {
      // With no change-tip listener this passes null, which leaves the row without a click
      // handler.
      setOnClickListener(changeTipSelectedListener?.let { action -> OnClickListener { action.onChangeTipSelected() } })
    }
    changeButton.setOnClickListener { changeTipSelectedListener?.onChangeTipSelected() }
    // The description always ends in "Change", whatever the row type.
    contentDescription = "${model.label}, $displayValue, Change"
    // The style chosen above applies to both texts, so the label and the value match.
    TextViewCompat.setTextAppearance(totalLabelView, styleId)
    TextViewCompat.setTextAppearance(totalValueView, styleId)
    invalidate()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Gives the icon a rounded ripple as its foreground.
    tooltipButton.setPseudoForeground(ICRippleUtils.rounded(this))
    val textColor = ICAppStyleManager.getActionTextColor(context)
    // Tints the info icon with the default color of the action text color list.
    tooltipButton.setImageDrawable(ICContexts.getDrawableCompatTintInt(context, R.drawable.snacks_info, textColor.defaultColor))

    changeButton.background = ICAppStyleManager.createContourButton(changeButton.context, false, true)
    changeButton.setTextColor(ICAppStyleManager.getActionTextColor(changeButton.context))
    changeButton.setOnClickListener { changeTipSelectedListener?.onChangeTipSelected() }
  }

  interface OnChangeTipSelectedListener {
    fun onChangeTipSelected()
  }

  interface OnTooltipSelected {
    fun onTooltipSelected(row: ICTotalRow, view: View)
  }

  fun setChangeTipSelectedListener(listener: OnChangeTipSelectedListener) {
    changeTipSelectedListener = listener
  }

  fun setTooltipListener(listener: OnTooltipSelected) {
    tooltipSelectedListener = listener
  }
}
