/*
 * Shows a delivery address row and, when requested, a delivery-instructions block, all driven by
 * an ICAddressInstructionRenderModel. bind sets text and visibility and stores isEditable, which
 * onTouchEvent reads, so the row takes touches (click and ripple) only while editable.
 * onFinishInflate sets up the ripple foreground and the rounded instructions background once after
 * inflation.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.features.order.ICAddressInstructionRenderModel
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.starmarket.R

import com.instacart.client.core.views.setRoundBackground

class ICAddressRowView(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

  private val actionView: MaterialButton by bindView(R.id.ic__core_text_action)
  private val streetView: TextView by bindView(R.id.ic__core_text_street)
  private val secondaryAddressLine: TextView by bindView(R.id.ic__core_text_secondary_address_line)
  private val instructionsHeader: TextView by bindView(R.id.ic__delivery_instruction_header)
  private val instructionsDescription: TextView by bindView(R.id.ic__delivery_instruction_description)
  private val instructionsBackground: View by bindView(R.id.ic__delivery_instructions_background)
  private val instructionsIcon: ImageView by bindView(R.id.ic__delivery_instruction_icon)

  private var isEditable: Boolean = false

  fun bind(model: ICAddressInstructionRenderModel) {
    // A row is editable only if the delivery is editable and has no shipping information; e.g. an
    // editable delivery with shippingInformation set gives false, which hides the action and drops
    // the click listener.
    isEditable = model.orderDelivery.isEditable && model.orderDelivery.shippingInformation == null
    streetView.text = model.address.firstLine
    secondaryAddressLine.text = model.address.secondLine
    if (isEditable) {
      setOnClickListener { model.onUpdateAddressNotes(model.order.id) }
    } else {
      setOnClickListener(null)
    }
    // The action button appears only for an editable row with instructions hidden; with
    // instructions shown, the editable row still opens note editing by its own click.
    actionView.visibility = if (isEditable && !model.showInstructions) View.VISIBLE else View.GONE

    val deliveryInstructions = model.order.deliveryInstructions
    val showHeader = model.showInstructions && deliveryInstructions.header.isNotEmpty()
    // An editable row shows the description even when it is empty, so the placeholder chosen below
    // acts as a prompt.
    val showDescription = model.showInstructions && (isEditable || deliveryInstructions.description.isNotEmpty())
    // Both flags already require showInstructions, so this is true whenever either one is.
    val showInstructionsSection = model.showInstructions && (showHeader || showDescription)
    instructionsHeader.visibility = if (showHeader) View.VISIBLE else View.GONE
    instructionsHeader.text = deliveryInstructions.header
    instructionsDescription.visibility = if (showDescription) View.VISIBLE else View.GONE
    // An empty description falls back to the placeholder; e.g. description "" shows the
    // placeholder text instead.
    val text = deliveryInstructions.description.takeIf { it.isNotEmpty() } ?: deliveryInstructions.placeholder
    instructionsDescription.setTextAsync(text)
    instructionsBackground.visibility = if (showInstructionsSection) View.VISIBLE else View.GONE
    instructionsIcon.visibility = if (showInstructionsSection) View.VISIBLE else View.GONE
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return
    val rippleDrawable = ICRippleUtils.rounded(this)
    // View.foreground is available from API 23; on earlier versions only a FrameLayout supports a
    // foreground.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      foreground = rippleDrawable
    } else if ((this as View) is FrameLayout) {
      ((this as View) as FrameLayout).foreground = rippleDrawable
    }

    // Clearing the button's ripple color leaves it with no ripple of its own.
    actionView.rippleColor = null
    instructionsBackground.setRoundBackground(R.color.ic__pill_background)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // A non-editable row consumes no touches, so neither a click nor the ripple fires.
    return isEditable && super.onTouchEvent(event)
  }
}
