/*
 * Turns an ActionPayload into a carousel card action, or into null when the payload has no variant
 * or no label. A container action gets a chevron icon, and any other action gets an icon mapped
 * from its variant. A chat action can also carry an unread-message counter. Selecting the action
 * runs ICNotificationsActionTransition through the formula context's callback.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.formula.FormulaContext

internal class ICNotificationsBuilderCreateAction(
  private val builder: ICNotificationsBuilder,
  private val context: FormulaContext<ICNotificationsFormula.Input, ICNotificationsFormula.State>,
  private val input: ICNotificationsFormula.Input
) : (ICNotificationsBuilder.ActionPayload) -> ICCarouselCard.Action? {
  /**
   * with(builder) brings the builder's resources into scope for the counter's plural text.
   */
  override fun invoke(actionPayload: ICNotificationsBuilder.ActionPayload): ICCarouselCard.Action? = with(builder) {
    val actionVariant = actionPayload.variant
    val actionText = actionPayload.label
    when {
      actionVariant == null -> null
      actionText == null -> null
      else -> {
        val icon: ICCarouselCard.Icon? = when {
          actionPayload.isContainerAction -> {
            ICCarouselCard.Icon(
                icon = Icon.CHEVRON_RIGHT,
                color = ResourceColor(R.color.ic__home_notifications_status_chevron)
            )
          }
          else -> {
            // An unknown variant is logged and gets no icon, but its action is still built with
            // its label and callback.
            val iconId = when (actionVariant) {
              "trackOrderWithUrl" -> Icon.REPLACE
              "seeOrder" -> Icon.REFRESH
              "addItemsToOrder" -> Icon.APPEND
              "viewRetailer" -> Icon.APPEND
              "reviewChanges" -> Icon.REPLACE
              "seeReceipt" -> Icon.LIST
              "reportIssue" -> Icon.ISSUE
              "chat" -> Icon.CHAT
              "viewInstructions" -> Icon.MAP
              "reschedule" -> Icon.DATE
              "signForDelivery" -> Icon.EDIT
              else -> {
                ICLog.e("unknown icon type in home order cards : $actionVariant")
                null
              }
            }
            when {
              iconId == null -> null
              else -> ICCarouselCard.Icon(
                  icon = iconId,
                  color = ResourceColor(R.color.ic__home_notifications_status_action)
              )
            }
          }
        }

        // Only chat actions that have a message count string get a counter, and all others get
        // null.
        val counter = run {
          if (actionVariant != "chat") return@run null
          val messageCountText = actionPayload.node.fragments.orderDeliveryNotificationData.unreadShopperMessagesSummary?.viewSection?.messageCountString ?: return@run null
          // A count such as "5" gives 5 for the plural form, while "9+" keeps "9+" as the label
          // but uses 1 to pick the plural form.
          val count = messageCountText.toIntOrNull() ?: run {
            ICLog.e("not a number: $messageCountText")
            1
          }
          ICCarouselCard.Counter(
              label = messageCountText,
              contentDescription = resources.getQuantityString(R.plurals.ic_order_status_notification_card_message_count, count, count)
          )
        }

        ICCarouselCard.Action(
            label = actionText,
            counter = counter,
            icon = icon,
            onSelected = context.callback(
                actionPayload,
                ICNotificationsActionTransition(
                    actionVariant,
                    actionPayload.node,
                    builder,
                    input,
                    actionPayload
                )
            )
        )
      }
    }
  }
}
