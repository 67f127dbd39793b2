// Part of the stand-in for the app's backend (see BackendStandIn): the steps of an order's delivery
// handoff pages (next_gen/contactless_delivery_verification, next_gen/certified_delivery_verification)
// that the order's items call for. An alcoholic item asks for a typed signature and a review of the
// certified items (its review action opens the app's item review sheet); a prescription item asks how
// the receiver relates to the patient and whether they want a pharmacist's consultation. The page's
// submit sends each step's field with POST /v3/orders/{id}/delivery_handoff, and the order keeps it.
package stubs.server

object HandoffSteps {
  private fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))

  private fun alcoholLines(order: BackendStore.Order) = order.lines.filter { it.item.alcoholic }
  private fun prescriptionLines(order: BackendStore.Order) = order.lines.filter { it.item.prescription }

  /** The step modules for the order's items, numbered after the page's own [firstStep] - 1 steps. */
  fun modules(order: BackendStore.Order, firstStep: Int, baseUrl: String): List<Map<String, Any?>> {
    val steps = mutableListOf<Map<String, Any?>>()
    fun step(id: String, type: String, data: Map<String, Any?>) {
      steps += mapOf("id" to id, "types" to listOf(type), "data" to mapOf("step" to "${firstStep + steps.size}") + data)
    }
    val alcohol = alcoholLines(order)
    if (alcohol.isNotEmpty()) {
      step("signature", "handoff/signature", mapOf("title" to "Sign for your order", "completed_title" to "Signed",
        "instructions" to "Type your full name as your signature", "placeholder" to "Full name", "param_field" to "signature"))
      step("review", "handoff/review", mapOf("title" to "Review your certified items", "completed_title" to "Certified items reviewed",
        "instructions" to "Check the items that need your ID", "param_field" to "items_reviewed",
        "confirm_action_text" to "The items are right",
        "review_action" to mapOf("label" to "Review items", "action" to mapOf("type" to "review_certified_items", "data" to mapOf(
          "title" to "Certified items", "top_text" to "These items need your ID", "bottom_text" to "The shopper hands them only to you",
          "primary_button" to "Confirm items",
          "secondary_action" to mapOf("label" to "Something is wrong", "action" to mapOf("type" to "navigate_to_customer_support", "data" to mapOf("menuKey" to "order_issue")))))),
        "items" to alcohol.map { line ->
          mapOf("name" to line.item.name, "quantity" to line.quantity, "variant" to line.item.size,
            "image" to mapOf("url" to "$baseUrl/images/7B1F3A.png", "alt" to line.item.name))
        }))
    }
    if (prescriptionLines(order).isNotEmpty()) {
      step("patient_relationship", "handoff/patient_relationship", mapOf("title" to "Your relationship to the patient",
        "param_field" to "patient_relationship", "instructions" to "Who is receiving this prescription?", "button_text" to "Save",
        "option_fields" to listOf(
          mapOf("value" to "self", "label" to "I am the patient"),
          mapOf("value" to "caregiver", "label" to "Caregiver"),
          mapOf("value" to "family", "label" to "Family member"))))
      step("consultation", "handoff/consultation", mapOf("title" to "Pharmacist consultation", "completed_title" to "Consultation chosen",
        "param_field" to "consultation", "instructions" to "Would you like a pharmacist to call you about this prescription?",
        "option_fields" to listOf(
          mapOf("value" to "requested", "labels" to listOf(text("Yes, call me"))),
          mapOf("value" to "declined", "labels" to listOf(text("No, thanks"))))))
    }
    return steps
  }

  /** The fields the steps of the order's page add to its submit. */
  fun fields(order: BackendStore.Order): List<String> =
    (if (alcoholLines(order).isNotEmpty()) listOf("signature", "items_reviewed") else emptyList()) +
      (if (prescriptionLines(order).isNotEmpty()) listOf("patient_relationship", "consultation") else emptyList())

  /** The steps' values in a handoff's (unsealed) body. */
  fun values(order: BackendStore.Order, body: Map<String, Any?>): Map<String, Any?> = body.filterKeys { it in fields(order) }
}
