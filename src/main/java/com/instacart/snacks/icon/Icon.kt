package com.instacart.snacks.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import java.util.Locale
import com.instacart.design.icon.Icon as IdsIcon

/**
 * The older Snacks icon names (the ones the backend still sends and older screens use), each drawn
 * with its design-system counterpart.
 */
enum class Icon(private val ids: IdsIcon) {
    ADD_TO_ORDER(IdsIcon.ADD),
    ARROW_DOWN(IdsIcon.ARROW_DOWN),
    ARROW_LEFT_SMALL(IdsIcon.CHEVRON_LEFT),
    ARROW_RIGHT_SMALL(IdsIcon.CHEVRON_RIGHT),
    ARROW_UP(IdsIcon.ARROW_UP),
    BOGO(IdsIcon.PROMOTION),
    CHECKMARK(IdsIcon.CONFIRM),
    CHECKMARK_CIRCLE(IdsIcon.APPROVED),
    CHECKMARK_CIRCLE_FILLED(IdsIcon.APPROVED),
    CLOCK(IdsIcon.TIME),
    CLOCK_FILLED(IdsIcon.TIME),
    CREDIT_CARD(IdsIcon.CARD),
    DELETE(IdsIcon.TRASH),
    INFO(IdsIcon.INFORMATION),
    INSIGHT(IdsIcon.INSIGHT),
    INSTRUCTIONS(IdsIcon.EDIT),
    ITEMS(IdsIcon.ORDER),
    LIGHTNING(IdsIcon.SPEED),
    LIGHTNING_FILLED(IdsIcon.SPEED),
    LOCATION_CURRENT(IdsIcon.LOCATION),
    LOCATION_MARKER(IdsIcon.MARKER),
    LOCATION_MARKER_FILLED(IdsIcon.MARKER),
    LOCK(IdsIcon.LOCKED),
    LOCK_CLOSED_FILLED(IdsIcon.LOCKED),
    LOCK_FILLED(IdsIcon.LOCKED),
    LOYALTY_CARD(IdsIcon.LOYALTY_CARD),
    MONEY(IdsIcon.DOLLAR),
    ORDER_REVIEW(IdsIcon.ORDER),
    PENCIL(IdsIcon.EDIT),
    PENCIL_FILLED(IdsIcon.EDIT),
    PERSON(IdsIcon.ACCOUNT),
    PERSON_ADD(IdsIcon.ACCOUNT),
    PLUS(IdsIcon.ADD),
    REORDER(IdsIcon.REFRESH),
    REORDER_FILLED(IdsIcon.REFRESH),
    REPLACEMENT(IdsIcon.REPLACE),
    SALE(IdsIcon.DOLLAR),
    STAR(IdsIcon.RATING),
    SUPPORT(IdsIcon.CONTACT_SUPPORT),
    WALKING(IdsIcon.WALK),
    X_CIRCLE(IdsIcon.REMOVE);

    @get:DrawableRes
    val resId: Int get() = ids.resId

    fun toIDS(): IdsIcon = ids

    fun toDrawable(context: Context, sizeDp: Int? = null): Drawable = ids.toDrawable(context, sizeDp)

    companion object {
        private val camelCaseToSnakeCaseRegex = "([a-z])([A-Z]+)".toRegex()

        /**
         * "locationMarkerFilled" -> LOCATION_MARKER_FILLED; null for a name that isn't in the set.
         */
        fun fromName(name: String): Icon? = try {
            valueOf(camelCaseToSnakeCaseRegex.replace(name, "$1_$2").uppercase(Locale.ROOT))
        } catch (ignore: IllegalArgumentException) {
            null
        }
    }
}
