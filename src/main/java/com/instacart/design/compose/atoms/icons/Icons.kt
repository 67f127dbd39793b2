/*
 * Maps a fixed set of named icons to drawable resources and lets each one act directly as an
 * IconSlot. When a slot is drawn, Content passes the constant to the Icon composable, sized to its
 * parent box and tinted with the color the caller supplies. customize returns a TintedIcon built
 * from the constant, a ColorSpec tint and an optional TextSpec description, for callers that want
 * a set tint instead of the incoming content color. The companion's fromName turns a string into a
 * constant and returns null when no constant matches, so callers handle lookup failures without
 * exceptions.
 */
package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.TintedIcon
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Each constant carries the drawable id that Icon draws. Because the constants are declared in a
 * fixed order, inserting or reordering them shifts their ordinals and the order of values(), even
 * though the lookup by name stays the same.
 */
enum class Icons(
    @DrawableRes internal val resId: Int
) : IconSlot {
    /**
     * Constant names are the exact keys that fromName matches after its first-letter change, so
     * renaming a constant changes which strings resolve. All-caps names such as AIP, EBTSNAP and
     * GMOFree resolve only when the input already matches them apart from the case of the first
     * letter: "ebtsnap" becomes "Ebtsnap" and finds no match.
     */
    Accessibility(R.drawable.ds_settings_accessibility),
    Account(R.drawable.ds_identifier_account),
    Add(R.drawable.ds_actions_add),
    Adjustment(R.drawable.ds_adjust_adjustment),
    AIP(R.drawable.ds_item_tag_diet_aip),
    Alarm(R.drawable.cp_alarm),
    Alcohol(R.drawable.cp_alcohol),
    AlcoholFree(R.drawable.cp_alcohol_free),
    Ambient(R.drawable.ds_temperature_ambient),
    Append(R.drawable.ds_adjust_append),
    Approved(R.drawable.ds_status_approved),
    ArrowCorner(R.drawable.cp_arrow_corner),
    ArrowDown(R.drawable.ds_arrow_down),
    ArrowLeft(R.drawable.ds_arrow_left),
    ArrowRight(R.drawable.ds_arrow_right),
    ArrowUp(R.drawable.ds_arrow_up),
    Bag(R.drawable.ds_units_bag),
    Barcode(R.drawable.ds_capture_barcode),
    Boost(R.drawable.cp_boost),
    Bug(R.drawable.ds_settings_bug),
    Caffeine(R.drawable.ds_item_tag_diet_caffeine),
    CaffeineFree(R.drawable.cp_caffeine_free),
    Call(R.drawable.ds_communications_call),
    Camera(R.drawable.ds_capture_photo),
    Category(R.drawable.ds_organize_category),
    Car(R.drawable.ds_transit_car),
    Card(R.drawable.ds_payment_card),
    Cart(R.drawable.ds_units_cart),
    Chat(R.drawable.ds_communications_chat),
    ChevronDown(R.drawable.ds_chevron_down),
    ChevronLeft(R.drawable.ds_chevron_left),
    ChevronRight(R.drawable.ds_chevron_right),
    ChevronUp(R.drawable.ds_chevron_up),
    Clear(R.drawable.ds_adjust_clear),
    Close(R.drawable.ds_actions_close),
    Computer(R.drawable.cp_computer),
    Confirm(R.drawable.ds_actions_confirm),
    Cool(R.drawable.ds_temperature_cool),
    Copy(R.drawable.ds_action_copy),
    Cut(R.drawable.ds_action_cut),
    Dairy(R.drawable.cp_dairy),
    DairyFree(R.drawable.cp_dairy_free),
    Date(R.drawable.ds_schedule_date),
    Decrease(R.drawable.ds_adjust_decrease),
    Delivery(R.drawable.cp_delivery),
    Directions(R.drawable.cp_directions),
    Dislike(R.drawable.ds_performance_dislike),
    Dollar(R.drawable.ds_payment_money),
    Door(R.drawable.ds_transit_door),
    Download(R.drawable.ds_action_download),
    EBTSNAP(R.drawable.cp_ebt_snap),
    Edit(R.drawable.ds_actions_edit),
    Emergency(R.drawable.ds_services_emergency),
    EndCall(R.drawable.ds_communications_end_call),
    EWGVerified(R.drawable.ds_item_tag_diet_ewg_verified),
    Egg(R.drawable.cp_egg),
    EggFree(R.drawable.cp_egg_free),
    FaceId(R.drawable.ds_security_faceid),
    FairTrade(R.drawable.ds_item_tag_diet_fair_trade),
    Fat(R.drawable.ds_item_tag_diet_fat),
    FatFree(R.drawable.cp_fat_free),
    Filter(R.drawable.ds_organize_filter),
    Fish(R.drawable.cp_fish),
    FishFree(R.drawable.cp_fish_free),
    Flag(R.drawable.ds_performance_flag),
    FlashOff(R.drawable.ds_capture_flash_off),
    Frozen(R.drawable.ds_temperature_frozen),
    Fullscreen(R.drawable.ds_playback_fullscreen),
    Gear(R.drawable.cp_gear),
    Gift(R.drawable.ds_payment_gift),
    Gluten(R.drawable.cp_gluten),
    GlutenFree(R.drawable.cp_gluten_free),
    GMOFree(R.drawable.ds_item_tag_diet_gmo_free),
    Graph(R.drawable.ds_performance_metrics),
    Grid(R.drawable.ds_organize_categories),
    Guarantee(R.drawable.ds_guarantee),
    Halal(R.drawable.ds_item_tag_diet_halal),
    Help(R.drawable.ds_services_help),
    Hidden(R.drawable.ds_security_hide),
    Home(R.drawable.ds_location_home),
    Increase(R.drawable.ds_adjust_increase),
    Information(R.drawable.ds_services_information),
    Insight(R.drawable.ds_services_insight),
    Issue(R.drawable.ds_status_issue),
    Item(R.drawable.ds_units_item),
    Keto(R.drawable.ds_item_tag_diet_keto),
    Key(R.drawable.ds_security_key),
    Kosher(R.drawable.ds_item_tag_diet_kosher),
    Legal(R.drawable.ds_settings_legal),
    Like(R.drawable.ds_performance_like),
    List(R.drawable.ds_organize_list),
    Location(R.drawable.ds_location),
    Locked(R.drawable.ds_security_lock),
    Login(R.drawable.ds_signin_log_in),
    Logout(R.drawable.ds_signin_log_out),
    Love(R.drawable.ds_performance_personalization),
    LowCholesterol(R.drawable.ds_item_tag_diet_low_cholesterol),
    LowGlycemic(R.drawable.ds_item_tag_diet_low_glycemic),
    LowSodium(R.drawable.ds_item_tag_diet_low_sodium),
    LoyaltyCard(R.drawable.ds_loyalty_card),
    Mail(R.drawable.ds_communications_message),
    Map(R.drawable.ds_location_map),
    Marker(R.drawable.ds_location_marker),
    Menu(R.drawable.ds_misc_menu),
    Mute(R.drawable.ds_playback_sound_off),
    NoCard(R.drawable.ds_payment_no_card),
    Notification(R.drawable.ds_communications_notification),
    Office(R.drawable.ds_location_office),
    Omegas(R.drawable.ds_item_tag_diet_omegas),
    Options(R.drawable.ds_actions_more),
    Order(R.drawable.ds_units_order),
    OrderIssue(R.drawable.ds_units_order_issue),
    Organic(R.drawable.ds_item_tag_diet_organic),
    Parking(R.drawable.ds_transit_park),
    Pause(R.drawable.cp_pause),
    PauseDisabled(R.drawable.cp_pause_disabled),
    Peanut(R.drawable.ds_item_tag_diet_peanut),
    PeanutFree(R.drawable.cp_peanut_free),
    Percent(R.drawable.cp_percent),
    Phone(R.drawable.ds_devices_phone),
    Pickup(R.drawable.cp_pickup),
    Play(R.drawable.ds_playback_play),
    Prescription(R.drawable.ds_item_tag_prescription),
    Probiotic(R.drawable.ds_item_tag_diet_probiotic),
    Promotion(R.drawable.ds_payment_promotion),
    Rating(R.drawable.ds_performance_rating),
    Receipt(R.drawable.ds_payment_receipt),
    Recipes(R.drawable.ds_units_recipes),
    Recurring(R.drawable.ds_schedule_date_recurring),
    Refresh(R.drawable.ds_actions_refresh),
    Refund(R.drawable.ds_actions_refund),
    Remove(R.drawable.ds_adjust_remove),
    Replace(R.drawable.ds_actions_replace),
    SafetyToolkit(R.drawable.ds_safety_toolkit),
    Save(R.drawable.ds_performance_save),
    Scale(R.drawable.ds_devices_scale),
    Scan(R.drawable.ds_capture_scan),
    Search(R.drawable.ds_actions_search),
    Send(R.drawable.ds_communications_send),
    Share(R.drawable.ds_action_share),
    Shown(R.drawable.ds_security_view),
    Sort(R.drawable.ds_organize_sort),
    Speed(R.drawable.ds_performance_speed),
    Store(R.drawable.ds_location_store),
    Subtract(R.drawable.ds_actions_subtract),
    Sugar(R.drawable.ds_item_tag_diet_sugar),
    SugarFree(R.drawable.ds_item_tag_diet_sugar_free),
    Support(R.drawable.ds_services_contact_support),
    Shellfish(R.drawable.cp_shellfish),
    ShellfishFree(R.drawable.cp_shellfish_free),
    Soy(R.drawable.cp_soy),
    SoyFree(R.drawable.cp_soy_free),
    Ticket(R.drawable.ds_units_ticket),
    Time(R.drawable.ds_schedule_time),
    TimeFast(R.drawable.cp_time_fast),
    TouchId(R.drawable.ds_security_touchid),
    Trash(R.drawable.ds_adjust_trash),
    TreeNut(R.drawable.cp_tree_nut),
    TreeNutFree(R.drawable.cp_tree_nut_free),
    Trending(R.drawable.cp_trending),
    Truck(R.drawable.cp_truck),
    Unlocked(R.drawable.ds_security_unlock),
    Upload(R.drawable.ds_action_upload),
    Vegan(R.drawable.ds_item_tag_diet_vegan),
    Vegetarian(R.drawable.ds_item_tag_diet_vegetarian),
    VolumeDown(R.drawable.ds_playback_sound_low),
    VolumeUp(R.drawable.ds_playback_sound_high),
    Walk(R.drawable.ds_transit_walking),
    Warm(R.drawable.ds_temperature_warm),
    Wheat(R.drawable.cp_wheat),
    WheatFree(R.drawable.cp_wheat_free),
    Whole30(R.drawable.cp_whole_30);

    /**
     * Returns a new slot and leaves this constant unchanged, so the same enum value can be
     * customized differently at each use site. The description defaults to null when the caller
     * gives none.
     */
    fun customize(tint: ColorSpec, contentDescription: TextSpec? = null): IconSlot {
        return TintedIcon(this, tint, contentDescription)
    }

    /**
     * Implements the IconSlot drawing hook as an extension on BoxScope, which is what gives access
     * to matchParentSize in the call below. The color comes from whoever renders the slot.
     */
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // The icon fills the bounds of the enclosing Box without affecting how the Box measures
        // itself. ContentScale.Fit scales the drawable to fit inside those bounds while keeping
        // its aspect ratio. The description is null here, and the plain enum path has no way to
        // supply one; customize is the route that carries a TextSpec.
        Icon(
            icon = this@Icons,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            tint = contentColor,
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Looks up constants by a loosely cased string, for example a name that arrives as text rather
     * than as a constant.
     */
    companion object {
        // Capitalizes the first character so that names like "cart" resolve to Cart; unknown names give null.
        fun fromName(name: String): Icons? {
            // The try turns a failed lookup into a null result instead of an exception that would
            // reach the caller.
            return try {
                // valueOf is case-sensitive and matches only whole declared names. After the first
                // character is adjusted, "chevronDown" becomes "ChevronDown" and matches, while
                // "CHEVRONDOWN" keeps its case and fails, because only the first character is ever
                // changed.
                Icons.valueOf(
                    name.replaceFirstChar {
                        // Only a lowercase first character is title-cased, and every other
                        // character is copied unchanged. For an empty input, replaceFirstChar has
                        // no character to change and returns the empty string, which valueOf then
                        // rejects.
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    }
                )
            } catch (throwable: Exception) {
                null
            }
        }
    }
}
