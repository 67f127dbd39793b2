// Part of the stand-in for the app's backend (see BackendStandIn): checkout's steps for a cart that holds alcohol (the
// alcohol terms, where the shopper confirms a birth date of 21 years or more ago, and certified delivery, where they
// agree that the alcohol is handed to them in person) and what an order placed from such a cart keeps of them.
package stubs.server

import java.time.LocalDate
import java.time.ZoneOffset

class CheckoutAlcohol(private val store: BackendStore) {

  /** The cart's alcoholic lines: the items that need an age check and an in-person handoff. */
  private fun alcohol(user: BackendStore.User) = store.cartLines(store.cartOf(user)).filter { it.item.alcoholic }

  /** The latest birth date of a shopper who may order alcohol today. */
  private fun latestBirthday(): LocalDate = LocalDate.ofInstant(store.now(), ZoneOffset.UTC).minusYears(MINIMUM_AGE)

  /** The checkout page's alcohol steps, for a cart that holds alcohol (none otherwise). */
  fun modules(user: BackendStore.User, baseUrl: String): List<Map<String, Any?>> {
    val lines = alcohol(user).ifEmpty { return emptyList() }
    fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)
    return listOf(
      // Required: the order is held back until a birth date is confirmed (the user's last one is offered).
      module("alcohol_terms", "checkout/alcohol_terms", mapOf(
        "title" to "Date of birth", "param_name" to BIRTHDAY, "editable" to true,
        "required_params_message" to mapOf(BIRTHDAY to REFUSALS["birthdayRequired"]),
        "preselected_user_birthday" to user.birthday,
        "reminder" to "You must be $MINIMUM_AGE or older to order alcohol",
        "terms_lines" to listOf("By confirming, you agree that you are $MINIMUM_AGE or older and will show a valid photo ID at delivery. " +
          "Alcohol is not handed to anyone under $MINIMUM_AGE or who appears intoxicated."),
        "date_input_attributes" to mapOf("title" to "Date of birth", "format" to "MM/DD/YYYY",
          "upper_bound" to latestBirthday().toString(), "lower_bound" to "1900-01-01",
          "error" to mapOf("default" to "Add your date of birth", "upper_bound" to REFUSALS["underage"]))
      )),
      // The alcohol, handed over in person only once the shopper checks the box (certified delivery).
      module("certified_delivery", "checkout/certified_delivery", mapOf(
        "title" to "Certified delivery", "param_name" to CERTIFIED, "editable" to true,
        "description_lines" to listOf("These items are handed to you in person: " + lines.joinToString { it.item.name }),
        "checkbox" to mapOf("label" to "Hand these items to me in person", "checked" to false),
        "item_images" to lines.map { mapOf("url" to "$baseUrl/images/A5D6A7.png", "alt" to it.item.name) },
        "continue_button_label" to "Continue"
      ))
    )
  }

  /** Why an order of the user's cart is refused (a [REFUSALS] key): with alcohol, a birth date missing or under age. */
  fun refusal(user: BackendStore.User, attributes: Map<String, Any?>): String? {
    if (alcohol(user).isEmpty()) return null
    val birthday = attributes[BIRTHDAY]?.toString()?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return "birthdayRequired"
    return if (birthday.isAfter(latestBirthday())) "underage" else null
  }

  /** What the placed order keeps: the birth date confirmed (the user's from then on) and a certified handoff. */
  fun keep(user: BackendStore.User, order: BackendStore.Order, attributes: Map<String, Any?>) {
    attributes[BIRTHDAY]?.toString()?.takeIf { order.lines.any { it.item.alcoholic } }?.let {
      order.birthday = it
      user.birthday = it
    }
    if (attributes[CERTIFIED] == true) order.handoff = "certified"
  }

  companion object {
    const val BIRTHDAY = "birthday"
    const val CERTIFIED = "certified_delivery"
    const val MINIMUM_AGE = 21L

    /** The checkout's messages for the orders it refuses over alcohol, by the refusal's type. */
    val REFUSALS = mapOf(
      "birthdayRequired" to "Confirm your date of birth to order alcohol.",
      "underage" to "You must be $MINIMUM_AGE or older to order alcohol."
    )
  }
}
