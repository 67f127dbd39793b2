// Stand-in for the donation SDK's backend data: the in-memory store behind BeamBackendStandIn,
// holding chains, stores, nonprofits, users, transactions and tutorials, and working out the
// impact figures from the transactions that are not cancelled. Whoever starts the stand-in fills
// it through the add* functions; the maps it returns are the JSON bodies of the replies.
package stubs.beam

import java.util.Locale

class BeamStore {

  /** A request field the backend refuses; the reply names the field, as the backend's errors do. */
  class Rejected(val field: String, override val message: String) : Exception(message)

  data class Nonprofit(
    val id: Int, val name: String, val cause: String, val description: String = "", val image: String? = null,
    val badge: String = "", val impactDescription: String = "", val target: Double = 100.0,
  )

  data class Chain(
    val id: Int, val name: String, val logo: String? = null, val nonprofits: List<Int> = emptyList(),
    val header: String = "", val description: String = "", val chooseCta: String = "", val compliance: String = "",
  )

  data class Store(
    val id: String, val chain: Int, val nonprofits: List<Int>, val donationPercentage: Double? = null,
    val donationAmount: Double? = null, val userCanMatch: Boolean = false,
  )

  data class Tutorial(val title: String, val description: String, val button: String? = null, val image: String? = null)

  private data class User(val id: String, val email: String?, var favorite: Int? = null)

  private data class Transaction(
    val id: Int, val user: String, val store: String, val nonprofit: Int, val position: Int?, val donation: Double,
    var cancelled: Boolean = false,
  )

  private val chains = mutableMapOf<Int, Chain>()
  private val stores = mutableMapOf<String, Store>()
  private val nonprofits = linkedMapOf<Int, Nonprofit>()
  private val users = mutableMapOf<String, User>()
  private val transactions = linkedMapOf<Int, Transaction>()
  private val tutorials = mutableMapOf<Int, List<Tutorial>>()

  @Synchronized fun addNonprofit(nonprofit: Nonprofit) = apply { nonprofits[nonprofit.id] = nonprofit }
  @Synchronized fun addChain(chain: Chain) = apply { chains[chain.id] = chain }
  @Synchronized fun addStore(store: Store) = apply { stores[store.id] = store }
  @Synchronized fun addTutorial(id: Int, pages: List<Tutorial>) = apply { tutorials[id] = pages }

  /** Whether the transaction exists and is not cancelled. */
  @Synchronized fun isActive(transaction: Int) = transactions[transaction]?.cancelled == false

  @Synchronized fun registerUser(email: String?, firstName: String?, lastName: String?): String {
    if (email.isNullOrBlank() && firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
      throw Rejected("user", "A name or an email is required.")
    }
    users.values.firstOrNull { email != null && it.email == email }?.let { return it.id }
    return "user-${users.size + 1}".also { users[it] = User(it, email) }
  }

  @Synchronized fun registerPartnerUser(partnerUserId: String): String {
    if (partnerUserId.isBlank()) throw Rejected("user", "This field may not be blank.")
    users.getOrPut(partnerUserId) { User(partnerUserId, null) }
    return partnerUserId
  }

  @Synchronized fun deleteUser(id: String) {
    users.remove(user(id).id)
  }

  @Synchronized fun setFavorite(user: String, nonprofit: Int) {
    user(user).favorite = nonprofit(nonprofit).id
  }

  @Synchronized fun createTransaction(user: String, storeId: String, cartTotal: Double, nonprofit: Int, position: Int?, matchAmount: Double?): Int {
    user(user)
    val store = store(storeId)
    if (nonprofit !in store.nonprofits) throw Rejected("nonprofit", "Nonprofit $nonprofit is not offered by store $storeId.")
    if (cartTotal <= 0) throw Rejected("transaction", "The cart total must be positive.")
    val donation = (store.donationPercentage?.let { it * cartTotal } ?: store.donationAmount ?: 0.0) + (matchAmount ?: 0.0)
    val id = transactions.size + 1
    transactions[id] = Transaction(id, user, storeId, nonprofit, position, donation)
    return id
  }

  @Synchronized fun cancelTransaction(id: Int) {
    val transaction = transactions[id]?.takeUnless { it.cancelled } ?: throw Rejected("transaction", "No open transaction $id.")
    transaction.cancelled = true
  }

  @Synchronized fun nonprofits(user: String, storeId: String): Map<String, Any?> {
    user(user)
    val store = store(storeId)
    val chain = chains[store.chain]
    return mapOf(
      "store" to mapOf(
        "chain_name" to chain?.name, "logo" to chain?.logo, "rect_logo" to chain?.logo,
        "donation_percentage" to store.donationPercentage, "donation_amount" to store.donationAmount,
      ),
      "user_can_match" to store.userCanMatch,
      "nonprofits" to store.nonprofits.map { nonprofitJson(nonprofit(it), donated(it)) },
      "last_nonprofit" to lastNonprofit(user),
      "promos" to emptyList<Any>(),
    )
  }

  @Synchronized fun chainNonprofits(chainId: Int, partnerUserId: String): Map<String, Any?> {
    val user = user(partnerUserId)
    val chain = chains[chainId] ?: throw Rejected("store", "Unknown chain $chainId.")
    return mapOf(
      "store" to mapOf("chain_name" to chain.name, "logo" to chain.logo, "rect_logo" to chain.logo),
      "nonprofits" to chain.nonprofits.map { nonprofitJson(nonprofit(it), donated(it)) },
      "chain_donation_type" to mapOf(
        "id" to chain.id, "name" to chain.name, "header_mobile" to chain.header, "title_mobile" to chain.name,
        "description_mobile" to chain.description, "choose_cta" to chain.chooseCta,
        "compliance_cta" to "Learn more", "compliance_description_mobile" to chain.compliance,
        "instacart_disclosure" to chain.compliance,
      ),
      "last_nonprofit" to user.favorite,
      "promos" to emptyList<Any>(),
    )
  }

  @Synchronized fun userImpact(user: String): Map<String, Any?> {
    user(user)
    val mine = open().filter { it.user == user }
    val chain = mine.lastOrNull()?.let { chains[store(it.store).chain] }
    return mapOf(
      "nonprofits" to mine.map { it.nonprofit }.distinct().map { id -> nonprofitJson(nonprofit(id), mine.filter { it.nonprofit == id }.sumOf { it.donation }) },
      "chain" to mapOf("name" to chain?.name, "logo" to chain?.logo, "rect_logo" to chain?.logo),
    )
  }

  @Synchronized fun globalImpact(): Map<String, Any?> = mapOf(
    "nonprofits" to nonprofits.values.map { nonprofitJson(it, donated(it.id)) },
    "chain" to mapOf("name" to chains.values.firstOrNull()?.name),
  )

  @Synchronized fun communityImpact(user: String): Map<String, Any?> {
    val favorite = user(user).favorite
    val last = lastNonprofit(user) ?: favorite
    return mapOf(
      "last_nonprofit" to last?.let { communityJson(nonprofit(it)) },
      "community_impact" to nonprofits.values.map { communityJson(it) },
      "aggregate_impact" to open().sumOf { it.donation },
      "personal_impact" to open().filter { it.user == user }.sumOf { it.donation },
      "favorite_nonprofit" to favorite,
      "tutorial" to tutorials.values.firstOrNull().orEmpty().map { tutorialJson(it) },
    )
  }

  @Synchronized fun personalImpact(user: String): Map<String, Any?> {
    val favorite = user(user).favorite ?: lastNonprofit(user)
    val funded = open().filter { it.user == user }.sumOf { it.donation }
    val nonprofit = favorite?.let { nonprofit(it) }
    return mapOf(
      "personal_impact_header" to "You have helped fund %.2f".format(Locale.ROOT, funded),
      "personal_impact_description" to (nonprofit?.let { "${it.name}: ${percentage(it)}% of its goal" } ?: "Choose a nonprofit to support"),
      "personal_impact_cta" to "See your impact",
      "personal_impact_image" to nonprofit?.image,
      "favorite_nonprofit" to favorite?.toString(),
      "percentage" to nonprofit?.let { percentage(it) },
    )
  }

  @Synchronized fun tutorials(id: Int): List<Map<String, Any?>> = tutorials[id].orEmpty().map { tutorialJson(it) }

  private fun open() = transactions.values.filter { !it.cancelled }

  private fun donated(nonprofit: Int) = open().filter { it.nonprofit == nonprofit }.sumOf { it.donation }

  private fun percentage(nonprofit: Nonprofit) = (donated(nonprofit.id) / nonprofit.target * 100).toInt()

  private fun lastNonprofit(user: String) = open().lastOrNull { it.user == user }?.nonprofit

  private fun user(id: String) = users[id] ?: throw Rejected("user", "Unknown user $id.")

  private fun store(id: String) = stores[id] ?: throw Rejected("store", "Unknown store $id.")

  private fun nonprofit(id: Int) = nonprofits[id] ?: throw Rejected("nonprofit", "Unknown nonprofit $id.")

  private fun impactJson(nonprofit: Nonprofit, donated: Double) = mapOf(
    "total_donated" to donated, "target_donation_amount" to nonprofit.target,
    "percentage" to (donated / nonprofit.target * 100).toInt(),
  )

  private fun nonprofitJson(nonprofit: Nonprofit, donated: Double) = mapOf(
    "id" to nonprofit.id, "name" to nonprofit.name, "cause" to nonprofit.cause, "badge" to nonprofit.badge,
    "description" to nonprofit.description, "image" to nonprofit.image, "impact_description" to nonprofit.impactDescription,
    "impact" to impactJson(nonprofit, donated),
  )

  private fun communityJson(nonprofit: Nonprofit) = mapOf(
    "nonprofit_id" to nonprofit.id, "name" to nonprofit.name, "cause" to nonprofit.cause, "image" to nonprofit.image,
    "badge" to nonprofit.badge, "impact_description" to nonprofit.impactDescription,
    "impact" to impactJson(nonprofit, donated(nonprofit.id)),
  )

  private fun tutorialJson(tutorial: Tutorial) = mapOf(
    "title" to tutorial.title, "description" to tutorial.description, "button" to tutorial.button, "image" to tutorial.image,
  )
}
