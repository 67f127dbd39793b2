// Part of the stand-in for the app's backend (see BackendStandIn): three of the checkout page's steps (RestRoutes'
// checkoutContainer sends them) and what a placed order keeps of them (POST /v3/checkout/orders hands them on):
// the user's name, asked of a user without a first or last name and stored on the user; the delivery instructions,
// prefilled from the delivery address's, kept on the order, whose leave-at-door makes its handoff contactless; and the
// optional gift, whose sender, recipient, message and card the order keeps.
package stubs.server

object CheckoutSteps {

  private fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)

  /** The name step: only for a user without a first or last name, and required (Place order waits for it). */
  fun name(user: BackendStore.User): Map<String, Any?>? = if (user.firstName.isNotBlank() && user.lastName.isNotBlank()) null else
    module("name", "checkout/user_name", mapOf(
      "title" to "Your name", "editable" to true,
      "preselected_first_name" to user.firstName, "preselected_last_name" to user.lastName,
      "input_attributes" to mapOf("first_name_label" to "First name", "last_name_label" to "Last name", "submit_label" to "Save name"),
      // the messages are also the fields' errors
      "required_params_message" to mapOf("first_name" to "Enter your first name", "last_name" to "Enter your last name")
    ))

  /** The delivery instructions step, on every delivery: the address's instructions, and leave-at-door not chosen. */
  fun instructions(address: BackendStore.Address?): Map<String, Any?> = module("delivery_instructions", "checkout/delivery_instructions", mapOf(
    "title" to "Delivery instructions", "editable" to true,
    "delivery_instructions_param_name" to "delivery_instructions", "preselected_delivery_instructions" to address?.instructions.orEmpty(),
    "delivery_instructions_placeholder" to "Instructions for your shopper",
    "unattended_delivery_opt_in_param_name" to "leave_at_door", "unattended_delivery_opt_in_label" to "Leave at my door if I'm not around",
    "unattended_delivery_opted_in_subtitle" to "Leave at door", "preselected_unattended_delivery_opted_in" to false,
    "continue_button_label" to "Save instructions"
  ))

  /**
   * The gift step, on every delivery and optional: the sender prefilled with the user's first name, the digital cards
   * to choose from and how gifting works. It sends no param_reset_dependencies (the app can't clear a gift's value).
   */
  fun gift(user: BackendStore.User, baseUrl: String): Map<String, Any?> {
    fun image(color: String, alt: String) = mapOf("url" to "$baseUrl/images/$color.png", "alt" to alt)
    return module("gift", "checkout/gifting", mapOf(
      "title" to "Send as a gift", "expanded_title" to "Send as a gift", "gift_for_text" to "Gift for {recipient}", "editable" to true,
      "to_text" to "To", "from_text" to "From", "recipient_name_label" to "Recipient's name",
      "recipient_phone_number_label" to "Recipient's phone number", "recipient_phone_number_error" to "Enter a valid phone number",
      "terms_disclaimer" to "We'll text the recipient about their delivery", "sender_name_label" to "Your name",
      "recipient_message_label" to "Gift message", "personal_message_text" to "Add a message", "optional_text" to "Optional",
      "digital_cards_label" to "Gift card", "digital_cards" to GIFT_CARDS.map { (id, color) -> mapOf("id" to id, "image" to image(color, id)) },
      "save_button_label" to "Save gift", "cancel_button_label" to "Don't send as a gift",
      "preselected_sender_name" to user.firstName,
      "how_to_title" to "How gifting works", "how_to_steps" to GIFT_STEPS.map { (title, color) -> mapOf("title" to title, "image" to image(color, title)) }
    ))
  }

  /** What a placed order keeps of these steps' attributes: the names typed (on the user), the instructions and the gift. */
  fun keep(store: BackendStore, user: BackendStore.User, order: BackendStore.Order, attributes: Map<String, Any?>) = synchronized(store) {
    (attributes["first_name"] as? String)?.trim()?.takeIf { it.isNotEmpty() }?.let { user.firstName = it }
    (attributes["last_name"] as? String)?.trim()?.takeIf { it.isNotEmpty() }?.let { user.lastName = it }
    (attributes["delivery_instructions"] as? String)?.let { order.instructions = it }
    if (attributes["leave_at_door"] == true) order.handoff = "contactless"
    if (attributes["gifting_opted_in"] == true) order.gift = (attributes["gifting_options"] as? Map<*, *>)?.entries
      ?.associate { it.key.toString() to it.value?.toString().orEmpty() }
  }

  private val GIFT_CARDS = listOf("birthday" to "F48FB1", "thank_you" to "A5D6A7")
  private val GIFT_STEPS = listOf("Add your recipient's name and number" to "90CAF9", "We text them when the order is on its way" to "FFE082")
}
