// Part of the stand-in for the app's backend (see BackendStandIn): checkout's account step for a
// guest (the checkout/account_creation_v4 step). It holds the order back while the user is a guest;
// its Sign up and Log in open the app's guest sign-up and log-in, which make the guest's session the
// user's (the stand-in's guest conversion), and the page then comes back without the step.
package stubs.server

object CheckoutAccountCreation {
  /** The step, while [user] is a guest. */
  fun modules(user: BackendStore.User): List<Map<String, Any?>> = if (!user.guest) emptyList() else listOf(mapOf(
    "id" to "account_creation", "types" to listOf("checkout/account_creation_v4"), "data" to mapOf(
      "title" to "Your account", "expanded_title" to "Create an account to check out", "editable" to true,
      "description" to "Sign up or log in to place your order", "sign_up" to "Sign up", "log_in" to "Log in"
    )))
}
