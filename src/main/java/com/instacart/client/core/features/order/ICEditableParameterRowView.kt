/*
 * Lays out one editable parameter row horizontally and finds its child views once inflation
 * finishes. onFinishInflate also applies ripple and action text styling, records the empty label's
 * inflated colors, and reads the bottom padding used for a last row. payload holds the parameter
 * the row shows.
 */
package com.instacart.client.core.features.order

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundLinearLayout

/**
 * A row showing an editable parameter with its icon, label, value and action.
 * @param context
 * @param attrs
 */
class ICEditableParameterRowView(context: Context, attrs: AttributeSet?) : ILForegroundLinearLayout(context, attrs) {
  /**
   * These views are assigned only in onFinishInflate. Reading any of them before inflation
   * finishes throws UninitializedPropertyAccessException.
   */
  lateinit var iconView: ImageView
    private set
  lateinit var actionView: TextView
    private set
  lateinit var emptyParameterLabelView: TextView
    private set
  lateinit var parameterLabelView: TextView
    private set
  lateinit var parameterView: TextView
    private set
  lateinit var iconColumnView: View
    private set
  private lateinit var verticalContainerView: View
  private lateinit var originalEmptyValueLabelColors: ColorStateList
  var lastRowPaddingBottom: Int = 0

  val isShowUnderline: Boolean = true

  /**
   * Declared above emptyValueActionColors because property initializers run in order. If it were
   * moved below, the lookup would see 0.
   */
  val emptyValueActionColorId: Int = R.color.ic__prominent

  var payload: ICAbstractEditableParameter? = null

  init {
    orientation = LinearLayout.HORIZONTAL
  }

  /**
   * ContextCompat.getColorStateList can return null, hence the nullable type.
   */
  val emptyValueActionColors: ColorStateList? = ContextCompat.getColorStateList(context, emptyValueActionColorId)

  override fun onFinishInflate() {
    super.onFinishInflate()
    iconView = findViewById(R.id.ic__order_image_icon)
    actionView = findViewById(R.id.ic__order_text_action)
    emptyParameterLabelView = findViewById(R.id.ic__order_text_emptyparameterlabel)
    parameterLabelView = findViewById(R.id.ic__order_text_parameterlabel)
    parameterView = findViewById(R.id.ic__order_text_parameter)
    iconColumnView = findViewById(R.id.ic__order_view_iconcolumn)
    verticalContainerView = findViewById(R.id.ic__order_view_vericalcontainer)
    ICAppStyleManager.applyRippleDrawable(this)
    ICAppStyleManager.styleTextAction(actionView, false)
    // Taken after the styling calls above, so it holds the label's colors as inflated.
    originalEmptyValueLabelColors = emptyParameterLabelView.textColors
    // getDimension returns pixels as a float and toInt truncates, so 16.5 becomes 16.
    lastRowPaddingBottom = resources.getDimension(R.dimen.ic__core_bottompadding_card).toInt()
  }
}
