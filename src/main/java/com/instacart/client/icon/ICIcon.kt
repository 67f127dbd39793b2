/*
 * Translates icon name strings into design-system IconResource values, returning null when no icon
 * matches. fromType maps one set of type names, sending several aliases to one icon and some names
 * to local drawables, and falls back to the Snacks icon catalog by name. fromSnacks takes Snacks
 * icon names and, when useIDS is set, tries its own rename table and then Icon.fromName before
 * falling back to Snacks with a logged error; otherwise it goes to Snacks directly. The two
 * methods share no state, so they can be called in any order.
 */
package com.instacart.client.icon

import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl

object ICIcon {

  /**
   * Matching is exact and case-sensitive: "deals" and "promotion" both give Icon.PROMOTION, but
   * "Support" misses the table and goes to the Snacks lookup, whose resId is wrapped in
   * IconResourceImpl.
   */
  fun fromType(iconType: String): IconResource? {
    return when (iconType) {
      "support" -> Icon.CONTACT_SUPPORT

      "receipt" -> Icon.RECEIPT
      "store" -> Icon.STORE
      "gift" -> Icon.GIFT

      "meals", "recipes" -> Icon.RECIPES
      "replace", "refresh" -> Icon.REFRESH
      "close" -> Icon.CLOSE
      "deals", "promotion" -> Icon.PROMOTION
      "information" -> Icon.INFORMATION

      "list" -> Icon.LIST
      "truck" -> Icon.TRUCK
      "grid" -> Icon.GRID

      "cart" -> Icon.CART
      "rating" -> Icon.RATING
      "home" -> Icon.HOME
      "help" -> Icon.HELP

      "browse", "explore" -> Icon.SEARCH
      "heart" -> IconResourceImpl(R.drawable.snacks_like)
      "edit" -> Icon.EDIT
      "bag" -> Icon.BAG
      "chat" -> Icon.CHAT
      "dollar" -> Icon.DOLLAR
      "gear" -> Icon.TECHNICAL
      "love" -> Icon.LOVE
      "orderIssue" -> Icon.ORDER_ISSUE

      "my-items" -> Icon.ITEM
      "inSeason" -> IconResourceImpl(R.drawable.ic__sun)
      "warningColor" -> IconResourceImpl(R.drawable.ic__warning)
      "date" -> Icon.DATE
      "moon" -> IconResourceImpl(R.drawable.ic__moon)
      "noteFilled" -> IconResourceImpl(R.drawable.ic__note_filled)
      "pricing" -> IconResourceImpl(R.drawable.ic__pricing)
      "add" -> Icon.ADD

      "note" -> IconResourceImpl(R.drawable.ic__note)
      "order" -> Icon.ORDER

      else -> com.instacart.snacks.icon.Icon.fromName(iconType)?.let { IconResourceImpl(it.resId) }
    }
  }

  fun fromSnacks(iconName: String, useIDS: Boolean): IconResource? {
    // Blank or whitespace-only names return null before either lookup, so they are never logged.
    if (iconName.isBlank()) {
      return null
    }

    if (useIDS) {
      // Renames Snacks names to IDS icons; for example "clockFilled" gives Icon.TIME. Names not
      // listed are tried as IDS icon names directly.
      val icon: Icon? = when (iconName) {
        "instructions" -> Icon.EDIT
        "lightning_filled" -> Icon.SPEED
        "iconPerson" -> Icon.ACCOUNT
        "locationMarkerFilled" -> Icon.MARKER
        "star" -> Icon.RATING
        "locationCurrent" -> Icon.LOCATION
        "locationMarker" -> Icon.MARKER
        "checkmarkCircleFilled" -> Icon.APPROVED
        "pencil", "pencilFilled" -> Icon.EDIT
        "person" -> Icon.ACCOUNT
        "personAdd" -> Icon.ACCOUNT
        "plus" -> Icon.ADD
        "bogo" -> Icon.PROMOTION
        "walking" -> Icon.WALK
        "items" -> Icon.ORDER
        "sale" -> Icon.DOLLAR
        "creditCard" -> Icon.CARD
        "info" -> Icon.INFORMATION
        "checkmarkCircle" -> Icon.APPROVED
        "insight" -> Icon.INSIGHT
        "replacement" -> Icon.REPLACE
        "orderReview" -> Icon.ORDER
        "xCircle" -> Icon.REMOVE

        "lightning" -> Icon.SPEED
        "addToOrder" -> Icon.ADD
        "clock", "clockFilled" -> Icon.TIME
        "checkmark" -> Icon.CONFIRM

        // arrows
        "arrowLeftSmall" -> Icon.CHEVRON_LEFT
        "arrowRightSmall" -> Icon.CHEVRON_RIGHT

        // lock
        "lockFilled" -> Icon.LOCKED
        "lock" -> Icon.LOCKED
        "lockClosedFilled" -> Icon.LOCKED

        // reorder
        "reorder" -> Icon.REFRESH
        "reorderFilled" -> Icon.REFRESH

        // misc
        "delete" -> Icon.TRASH
        "support" -> Icon.CONTACT_SUPPORT

        else -> Icon.fromName(iconName)
      }

      // Only names unknown to both the table and Icon.fromName reach this log, and the result can
      // still be null if Snacks lacks the name too.
      if (icon == null) {
        ICLog.e("Missing IDS icon: $iconName - defaulting to Snacks.")
        return com.instacart.snacks.icon.Icon.fromName(iconName)?.toIDS()
      }

      return icon
    } else {
      return com.instacart.snacks.icon.Icon.fromName(iconName)?.toIDS()
    }
  }
}
