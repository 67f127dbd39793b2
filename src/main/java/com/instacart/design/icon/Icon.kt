/*
 * Enumerates the design system's standard icons, each bound to one drawable resource, and turns an
 * entry into a square drawable sized either in dp or at the standard icon dimension. The companion
 * resolves camelCase or snake-case names to entries by rewriting them into constant names and
 * calling valueOf, so the constant names act as a lookup key. toDrawable follows the same load,
 * size and set-bounds path as IconResourceImpl and CountryFlagIcon.
 */
package com.instacart.design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.instacart.client.starmarket.R
import java.util.Locale
import kotlin.math.roundToInt

@Suppress("unused")
enum class Icon(@DrawableRes val resId: Int) : IconResource {
    /**
     * fromName matches against these constant names, so renaming an entry changes which input
     * names resolve; the drawable names play no part in lookup.
     */
    ACCESSIBILITY(R.drawable.ds_settings_accessibility),
    ACCOUNT(R.drawable.ds_identifier_account),
    ADD(R.drawable.ds_actions_add),
    ADJUSTMENT(R.drawable.ds_adjust_adjustment),
    AIP(R.drawable.ds_item_tag_diet_aip),
    ALCOHOL(R.drawable.ds_item_tag_diet_alcohol),
    ALCOHOL_FREE(R.drawable.ds_item_tag_diet_alcohol_free),
    AMBIENT(R.drawable.ds_temperature_ambient),
    APPEND(R.drawable.ds_adjust_append),
    APPLE(R.drawable.ds_media_apple),
    APPROVED(R.drawable.ds_status_approved),
    APP_STORE(R.drawable.ds_media_app_store),
    ARROW_DOWN(R.drawable.ds_arrow_down),
    ARROW_LEFT(R.drawable.ds_arrow_left),
    ARROW_RIGHT(R.drawable.ds_arrow_right),
    ARROW_UP(R.drawable.ds_arrow_up),
    BAG(R.drawable.ds_units_bag),
    BARCODE(R.drawable.ds_capture_barcode),
    BOOST(R.drawable.ds_performance_boost),
    BUG(R.drawable.ds_settings_bug),
    CAFFEINE(R.drawable.ds_item_tag_diet_caffeine),
    CAFFEINE_FREE(R.drawable.ds_item_tag_diet_caffeine_free),
    CALL(R.drawable.ds_communications_call),
    /**
     * Named for the device rather than its drawable, so fromName("camera") resolves here while
     * "photo" returns null.
     */
    CAMERA(R.drawable.ds_capture_photo),
    CANCEL(R.drawable.ds_cancel),
    CAR(R.drawable.ds_transit_car),
    CARD(R.drawable.ds_payment_card),
    CART(R.drawable.ds_units_cart),
    /**
     * Points at the singular category drawable; the plural categories drawable belongs to GRID
     * below.
     */
    CATEGORIES(R.drawable.ds_organize_category),
    CENTER(R.drawable.ds_location_center),
    CHAT(R.drawable.ds_communications_chat),
    CHEVRON_DOWN(R.drawable.ds_chevron_down),
    CHEVRON_LEFT(R.drawable.ds_chevron_left),
    CHEVRON_RIGHT(R.drawable.ds_chevron_right),
    CHEVRON_UP(R.drawable.ds_chevron_up),
    CLEAR(R.drawable.ds_adjust_clear),
    CLOSE(R.drawable.ds_actions_close),
    COMPUTER(R.drawable.ds_devices_computer),
    CONFIRM(R.drawable.ds_actions_confirm),
    CONTACT_SUPPORT(R.drawable.ds_services_contact_support),
    COOL(R.drawable.ds_temperature_cool),
    COPY(R.drawable.ds_action_copy),
    CUT(R.drawable.ds_action_cut),
    DAIRY(R.drawable.ds_item_tag_diet_dairy),
    DAIRY_FREE(R.drawable.ds_item_tag_diet_dairy_free),
    DATE(R.drawable.ds_schedule_date),
    DECREASE(R.drawable.ds_adjust_decrease),
    DELIVERY(R.drawable.ds_service_delivery),
    DIRECTIONS(R.drawable.ds_location_directions),
    DISLIKE(R.drawable.ds_performance_dislike),
    /**
     * Lookup goes by this name, so "dollar" resolves but "money", the drawable's name, does not.
     */
    DOLLAR(R.drawable.ds_payment_money),
    DOOR(R.drawable.ds_transit_door),
    DOWNLOAD(R.drawable.ds_action_download),
    EBT(R.drawable.ds_ebt),
    EDIT(R.drawable.ds_actions_edit),
    EGG(R.drawable.ds_item_tag_diet_egg),
    EGG_FREE(R.drawable.ds_item_tag_diet_egg_free),
    EMERGENCY(R.drawable.ds_services_emergency),
    END_CALL(R.drawable.ds_communications_end_call),
    EWG_VERIFIED(R.drawable.ds_item_tag_diet_ewg_verified),
    FACEBOOK(R.drawable.ds_media_facebook),
    FACE_ID(R.drawable.ds_security_faceid),
    FAIR_TRADE(R.drawable.ds_item_tag_diet_fair_trade),
    FAT(R.drawable.ds_item_tag_diet_fat),
    FAT_FREE(R.drawable.ds_item_tag_diet_fat_free),
    FILTER(R.drawable.ds_organize_filter),
    FISH(R.drawable.ds_item_tag_diet_fish),
    FISH_FREE(R.drawable.ds_item_tag_diet_fish_free),
    FLAG(R.drawable.ds_performance_flag),
    FLASH_OFF(R.drawable.ds_capture_flash_off),
    FROZEN(R.drawable.ds_temperature_frozen),
    FULLSCREEN(R.drawable.ds_playback_fullscreen),
    GIFT(R.drawable.ds_payment_gift),
    GLUTEN(R.drawable.ds_item_tag_diet_gluten),
    GLUTEN_FREE(R.drawable.ds_item_tag_diet_gluten_free),
    GMO_FREE(R.drawable.ds_item_tag_diet_gmo_free),
    GOOGLE(R.drawable.ds_media_google),
    /**
     * Drawn from the metrics drawable; fromName("metrics") returns null.
     */
    GRAPH(R.drawable.ds_performance_metrics),
    /**
     * Uses the plural categories drawable, not the one CATEGORIES uses.
     */
    GRID(R.drawable.ds_organize_categories),
    GUARANTEE(R.drawable.ds_guarantee),
    HALAL(R.drawable.ds_item_tag_diet_halal),
    HELP(R.drawable.ds_services_help),
    /**
     * Pairs with SHOWN below: this one uses the hide drawable and SHOWN uses the view drawable.
     */
    HIDDEN(R.drawable.ds_security_hide),
    HOME(R.drawable.ds_location_home),
    INCREASE(R.drawable.ds_adjust_increase),
    INFORMATION(R.drawable.ds_services_information),
    INSIGHT(R.drawable.ds_services_insight),
    INSTACART(R.drawable.ds_media_instacart),
    INSTAGRAM(R.drawable.ds_media_instagram),
    ISSUE(R.drawable.ds_status_issue),
    ITEM(R.drawable.ds_units_item),
    KETO(R.drawable.ds_item_tag_diet_keto),
    KEY(R.drawable.ds_security_key),
    KOSHER(R.drawable.ds_item_tag_diet_kosher),
    LEGAL(R.drawable.ds_settings_legal),
    LIKE(R.drawable.ds_performance_like),
    LIST(R.drawable.ds_organize_list),
    LOCKED(R.drawable.ds_security_lock),
    LOGIN(R.drawable.ds_signin_log_in),
    LOGOUT(R.drawable.ds_signin_log_out),
    /**
     * LOVE and LOVE_OUTLINE map to the two personalization drawables, plain and outline.
     */
    LOVE(R.drawable.ds_performance_personalization),
    LOVE_OUTLINE(R.drawable.ds_performance_personalization_outline),
    LOW_CHOLESTEROL(R.drawable.ds_item_tag_diet_low_cholesterol),
    LOW_GLYCEMIC(R.drawable.ds_item_tag_diet_low_glycemic),
    LOW_SODIUM(R.drawable.ds_item_tag_diet_low_sodium),
    LOYALTY_CARD(R.drawable.ds_loyalty_card),
    LOYALTY_LOGO(R.drawable.ds_loyalty_logo),
    /**
     * Uses the message drawable; no entry is named MESSAGE.
     */
    MAIL(R.drawable.ds_communications_message),
    MAP(R.drawable.ds_location_map),
    MARKER(R.drawable.ds_location_marker),
    MENU(R.drawable.ds_misc_menu),
    MOON(R.drawable.ds_moon),
    MUTE(R.drawable.ds_playback_sound_off),
    NO_CARD(R.drawable.ds_payment_no_card),
    NOTIFICATION(R.drawable.ds_communications_notification),
    OFFICE(R.drawable.ds_location_office),
    OMEGAS(R.drawable.ds_item_tag_diet_omegas),
    /**
     * Uses the more drawable; there is no MORE entry, so fromName("more") returns null.
     */
    OPTIONS(R.drawable.ds_actions_more),
    ORDER(R.drawable.ds_units_order),
    ORDER_ISSUE(R.drawable.ds_units_order_issue),
    ORGANIC(R.drawable.ds_item_tag_diet_organic),
    PALEO(R.drawable.ds_item_tag_diet_paleo),
    PARKING(R.drawable.ds_transit_park),
    PAUSE(R.drawable.ds_pause),
    PAUSE_DISABLED(R.drawable.ds_pause_disabled),
    PEANUT(R.drawable.ds_item_tag_diet_peanut),
    PEANUT_FREE(R.drawable.ds_item_tag_diet_peanut_free),
    PHONE(R.drawable.ds_devices_phone),
    PICKUP(R.drawable.ds_service_pickup),
    PINTEREST(R.drawable.ds_media_pinterest),
    PLAY(R.drawable.ds_playback_play),
    PLAY_STORE(R.drawable.ds_play_store),
    PRESCRIPTION(R.drawable.ds_item_tag_prescription),
    PROBIOTIC(R.drawable.ds_item_tag_diet_probiotic),
    PROMOTION(R.drawable.ds_payment_promotion),
    RATING(R.drawable.ds_performance_rating),
    RECIPES(R.drawable.ds_units_recipes),
    RECEIPT(R.drawable.ds_payment_receipt),
    RECURRING(R.drawable.ds_schedule_date_recurring),
    REFRESH(R.drawable.ds_actions_refresh),
    REFUND(R.drawable.ds_actions_refund),
    REMOVE(R.drawable.ds_adjust_remove),
    REPLACE(R.drawable.ds_actions_replace),
    /**
     * Sits out of alphabetical order, which changes nothing for fromName but places its ordinal
     * between REPLACE and SAFETY_TOOLKIT.
     */
    LOCATION(R.drawable.ds_location),
    SAFETY_TOOLKIT(R.drawable.ds_safety_toolkit),
    SAVE(R.drawable.ds_performance_save),
    SCALE(R.drawable.ds_devices_scale),
    SCAN(R.drawable.ds_capture_scan),
    SEARCH(R.drawable.ds_actions_search),
    SEND(R.drawable.ds_communications_send),
    SHARE(R.drawable.ds_action_share),
    SHELLFISH(R.drawable.ds_item_tag_diet_shellfish),
    SHELLFISH_FREE(R.drawable.ds_item_tag_diet_shellfish_free),
    SHOWN(R.drawable.ds_security_view),
    SORT(R.drawable.ds_organize_sort),
    SOY(R.drawable.ds_item_tag_diet_soy),
    SOY_FREE(R.drawable.ds_item_tag_diet_soy_free),
    SPARKLE(R.drawable.ds_sparkle),
    SPEED(R.drawable.ds_performance_speed),
    STORE(R.drawable.ds_location_store),
    SUBTRACT(R.drawable.ds_actions_subtract),
    SUGAR(R.drawable.ds_item_tag_diet_sugar),
    SUGAR_FREE(R.drawable.ds_item_tag_diet_sugar_free),
    TECHNICAL(R.drawable.ds_settings_technical),
    TICKET(R.drawable.ds_units_ticket),
    TIME(R.drawable.ds_schedule_time),
    TIME_FAST(R.drawable.ds_time_fast),
    TOUCH_ID(R.drawable.ds_security_touchid),
    TRASH(R.drawable.ds_adjust_trash),
    TREE_NUT(R.drawable.ds_item_tag_diet_tree_nut),
    TREE_NUT_FREE(R.drawable.ds_item_tag_diet_tree_nut_free),
    TRUCK(R.drawable.ds_transit_truck),
    TWITTER(R.drawable.ds_media_twitter),
    UNLOCKED(R.drawable.ds_security_unlock),
    UPLOAD(R.drawable.ds_action_upload),
    VEGAN(R.drawable.ds_item_tag_diet_vegan),
    VEGETARIAN(R.drawable.ds_item_tag_diet_vegetarian),
    VOLUME_DOWN(R.drawable.ds_playback_sound_low),
    VOLUME_UP(R.drawable.ds_playback_sound_high),
    WALK(R.drawable.ds_transit_walking),
    WARM(R.drawable.ds_temperature_warm),
    WHEAT(R.drawable.ds_item_tag_diet_wheat),
    WHEAT_FREE(R.drawable.ds_item_tag_diet_wheat_free),
    /**
     * The regex only splits a lowercase letter from the capitals after it, so "whole30" becomes
     * WHOLE30 and fromName returns null, while "whole_30" or "WHOLE_30" reaches this entry.
     */
    WHOLE_30(R.drawable.ds_item_tag_diet_whole_30),
    ;

    /**
     * Returns a non-null Drawable, narrowing the interface's nullable return; the !! below throws
     * NullPointerException when the resource cannot be loaded instead of returning null.
     */
    override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
        val drawable = AppCompatResources.getDrawable(context, resId)!!

        // With no size, the standard dimension resource gives pixels directly; otherwise dp is
        // scaled by screen density and rounded, e.g. 24 dp at density 2.75 gives 66 px and 18 dp
        // at 1.5 gives 27 px.
        val px = if (sizeDp == null) {
            context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)
        } else {
            (sizeDp * context.resources.displayMetrics.density).roundToInt()
        }
        // Bounds become a 0,0 to px,px square, so the drawable is laid out square whatever its
        // intrinsic size.
        IconUtils.setSize(drawable, px)
        return drawable
    }

    companion object {
        /** Regex for camelCase -> snakeCase conversion */
        private val camelCaseToSnakeCaseRegex = "([a-z])([A-Z]+)".toRegex()

        /**
         * Converts a camelCase icon name to the matching enum entry, or returns null if none matches.
         */
        fun fromName(name: String): Icon? =
            try {
                // An underscore goes between a lowercase letter and the run of capitals after it,
                // then Locale.ROOT uppercasing keeps a locale such as Turkish from changing how i
                // is uppercased; e.g. "arrowDown" becomes arrow_Down then ARROW_DOWN, "faceID"
                // becomes FACE_ID, and an already SNAKE_CASE name passes through unchanged.
                Icon.valueOf(
                    camelCaseToSnakeCaseRegex.replace(name, "$1_$2").uppercase(Locale.ROOT) // Convert from camelCase to SNAKE_CASE
                )
            } catch (ignore: Exception) {
                // valueOf throws IllegalArgumentException for an unknown name, and every exception
                // is caught here, so any unmatched input yields null.
                null
            }
    }
}
