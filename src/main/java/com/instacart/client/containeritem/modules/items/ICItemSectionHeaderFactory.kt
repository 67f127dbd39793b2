/*
 * Turns item module data into a section header model, or null when there is no usable header. The
 * header action comes from the first navigation link the router supports, and the content
 * description joins the visible parts.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.toAccessibilityText

class ICItemSectionHeaderFactory {
  fun createHeader(
      data: ICItemModuleData,
      actionRouter: ICActionRouter,
      isIdsEnabled: Boolean = false
  ): ICItemSectionHeaderRenderModel? {
    // An absent header or an empty label ends here with null.
    val headerData = data.header?.takeIf { it.label.isNotEmpty() } ?: return null

    val firstAction = data.navigationLinks.firstOrNull { actionRouter.isSupported(it.action) }
    // Without a supported link, click is a no-op and action stays null.
    val click = firstAction?.let { { actionRouter.route(it.action) } } ?: {}
    val action = firstAction?.let { ICItemSectionHeaderRenderModel.Action(firstAction.label, click) }
    // Disclaimer text other than ICFormattedText.EMPTY replaces the header's own end label.
    val labelEnd = if (data.disclaimerText != ICFormattedText.EMPTY) data.disclaimerText else headerData.labelEnd

    // For example, label "Deals", sublabel "today", action "See all" and no end label give "Deals
    // today, See all". A blank sublabel is skipped.
    val accessibilityLabel = StringBuilder().apply {
      append(headerData.label)

      if (headerData.sublabel.isNotBlank()) {
        append(' ')
        append(headerData.sublabel)
      }

      if (action != null) {
        append(',')
        append(' ')
        append(action.text)
      }

      if (labelEnd != null) {
        append(',')
        append(' ')
        append(labelEnd.toAccessibilityText())
      }
    }.toString()

    // A missing spacing flag defaults to on, and a missing divider flag defaults to off.
    return ICItemSectionHeaderRenderModel(
        actionable = action,
        contentDescription = accessibilityLabel,
        label = headerData.label,
        sublabel = headerData.sublabel,
        labelEnd = labelEnd,
        image = headerData.image,
        shouldIncludeTopSpacing = headerData.topSpacing ?: true,
        shouldIncludeBottomSpacing = headerData.bottomSpacing ?: true,
        shouldIncludeTopDivider = headerData.topDivider ?: false,
        shouldIncludeBottomDivider = headerData.bottomDivider ?: false,
        isIdsEnabled = isIdsEnabled
    )
  }
}
