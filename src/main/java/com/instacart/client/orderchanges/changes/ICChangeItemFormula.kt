/*
 * Turns one order-item-change module into a two-entry list: an item-change row followed by a
 * 24-high spacer. evaluate first asks the shopped-item generator for render models of the original
 * item and, if there is one, the substitute. It then builds a start button from the module's
 * "other response" text and action. The end button is either a confirmation button or an approve
 * button. The background colour is chosen from whether either button is enabled. It holds no
 * state, and every button tap is forwarded to the input's onTap with that button's action.
 */
package com.instacart.client.orderchanges.changes

import android.content.Context
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.order.changes.ICOrderStatusOrderItemChange
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.icon.ICIcon
import com.instacart.client.orderchanges.legacy.changes.ICItemChangeLegacyAdapterDelegate
import com.instacart.client.orderchanges.shoppeditem.ICShoppedItemRenderModelGenerator
import com.instacart.client.orderchanges.utils.ICListUtils
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICChangeItemFormula(
  private val appContext: Context,
  private val shoppedItemRenderModelGenerator: ICShoppedItemRenderModelGenerator
) : StatelessFormula<ICChangeItemFormula.Input, List<Any>>() {

  data class Input(
    val moduleInput: ICModuleInput<ICOrderStatusOrderItemChange>,
    val onTap: (ICAction) -> Unit
  )

  /**
   * The two row background colours. evaluate picks the active one when any button is enabled and
   * the no-action one otherwise.
   */
  private val activeColorResId: Int = R.color.ic__order_changes_row_background
  private val disabledColorResId: Int = R.color.ic__order_changes_row_background_no_action

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
    val module = input.moduleInput.module
    val data = module.data
    val item = shoppedItemRenderModelGenerator.toRenderModel(data.item, input.onTap)
    // With an empty substituteItem there is no replacement model, so the row gets null for
    // replacementItem.
    val substitution = if (data.substituteItem.isNotEmpty()) {
      shoppedItemRenderModelGenerator.toRenderModel(data.substituteItem, input.onTap)
    } else {
      null
    }

    return Evaluation(
      output = buildList {
        with(input) {
          val moduleInput = moduleInput
          val data = moduleInput.module.data
          val subText = data.otherResponseText
          val subAction = data.otherResponseAction
          // An empty otherResponseText means no start button at all, not a button with blank text.
          val primaryButton = if (subText.isEmpty()) {
            Option.empty()
          } else {
            ICTypedActionRenderModel.flatButton(subText, null, true) { onTap(subAction) }.toOption()
          }

          val moduleInput2 = input.moduleInput
          val data2 = moduleInput2.module.data
          // Once a response is confirmed, show the confirmation instead of the approve button
          val positiveButton = if (data2.responseConfirmationText.isNotEmpty()) {
            // The confirmation button's click handler does nothing, and it is built with false as
            // its third argument, where the other flat button passes true.
            val confirmationText = data2.responseConfirmationText
            val confirmationIcon = ICIcon.fromSnacks(data2.responseConfirmationIcon, false)
            ICTypedActionRenderModel.flatButton(
              confirmationText,
              confirmationIcon?.toDrawable(appContext),
              false
            ) {}.toOption()
          } else {
            val positiveText = data2.approveResponseText
            val positiveAction = data2.approveResponseAction
            // With no confirmation text and an empty approve text, the end slot stays empty.
            if (positiveText.isEmpty()) {
              Option.empty()
            } else {
              ICTypedActionRenderModel.secondaryButton(positiveText, onTap = { onTap(positiveAction) }).toOption()
            }
          }
          // A button counts only if it is both present and reports isEnabled. Example: no
          // other-response text plus a confirmation button gives showDeclined false and, if the
          // confirmation reports disabled, showAccepted false, so the row gets the no-action
          // background.
          val showDeclined = primaryButton is Some && primaryButton.value.isEnabled
          val showAccepted = positiveButton is Some && positiveButton.value.isEnabled
          val bgColor = if (showDeclined || showAccepted) {
            activeColorResId
          } else {
            disabledColorResId
          }
          // The row id embeds module.id, so each module's row keeps a stable identity across
          // evaluations.
          add(
            ICItemChangeLegacyAdapterDelegate.RenderModel(
              backgroundColorRes = bgColor,
              title = data.headerText,
              icon = data.icon,
              item = item,
              substitutionText = data.substituteText,
              replacementItem = substitution,
              buttonStart = primaryButton,
              buttonEnd = positiveButton,
              id = "order item change ${module.id}"
            )
          )
          // The spacer id uses a different prefix from the row id, so the two entries for the same
          // module never share an id.
          add(ICListUtils.spaceRenderModel(id = "item change ${module.id}", height = 24))
        }
      }
    )
  }
}
