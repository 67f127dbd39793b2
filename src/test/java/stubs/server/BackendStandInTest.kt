package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.containers.ICContainerV3Api
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.authv4.data.CreateUserSessionMutation
import com.instacart.client.authv4.signup.password.CreateUserMutation
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.instacart.client.graphql.item.CreateUserProductFavoriteMutation
import com.instacart.client.graphql.item.UserProductFavoriteQuery
import com.instacart.client.storefront.FeaturedProductsListQuery
import com.instacart.client.graphql.core.type.UtmParameters
import com.instacart.client.graphql.item.ItemsQuery
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.network.ICApiStore
import com.instacart.client.network.ICSelectedCountryInfo
import com.instacart.client.persistence.Preference
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up, log-in, the cart and checkout against the backend stand-in, through the app's API classes where they are built,
 * with the app's server setting (the "Custom" entries of ICApiUrlService) pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val http = OkHttpClient()
  private val json = ObjectMapper()

  private val store = object : ICApiStore {
    private var server: String? = "Custom"
    override fun graphEndpointName() = pref("Custom")
    override fun customGraphEndpoint() = pref(baseUrl)
    override fun getUserlessGroup() = ""
    override fun getServerName() = server
    override fun setServerName(value: String?) { server = value }
    override fun getAccessToken() = ""
    override fun setAccessToken(value: String?) = Unit
    override fun getCustomServerUrl() = baseUrl
    override fun clearSelectedCountry() = Unit
    override fun getSelectedCountryInfo(): ICSelectedCountryInfo? = null
    override fun saveSelectedCountryInfo(value: ICSelectedCountryInfo) = Unit
  }

  private fun pref(initial: String): Preference<String> = object : Preference<String> {
    var value = initial
    override fun get() = value
    override fun update(value: String) { this.value = value }
  }

  private val urls = ICApiUrlService(store)

  @After fun stop() = backend.close()

  private fun rest(token: String): ICInstacartApiServer {
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { http }
    val executor = Executors.newSingleThreadExecutor()
    return ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(urls.baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
  }

  /** The app's REST server: every request built from one of the Retrofit interfaces. */
  private fun server(token: String): ICApiServer =
    ICApiServerImpl(rest(token), ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())

  /** The app's GraphQL client at <base>/graphql, with automatic persisted queries as for a production host. */
  private val apollo = ICApolloApiImpl(
    ICApolloDelegateFactory(ICHttpClientFactory { http }, ICAppSchedulers(main = Schedulers.trampoline()))
      .createClient(urls.graphBaseUrl, emptyMap())
  )

  private fun graphQl(document: String, variables: Map<String, Any?>, token: String? = null): Map<*, *> {
    val body = json.writeValueAsString(mapOf("query" to document, "variables" to variables)).toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url("$baseUrl/graphql").post(body).apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    return http.newCall(request).execute().use { json.readValue(it.body!!.string(), Map::class.java) }
  }

  /** Sign-up and log-in as the app sends them: its CreateUser and CreateUserSession operations. */
  private fun signUp(email: String, password: String) = apollo.mutate(CreateUserMutation(email, password, "Ada", "",
    UtmParameters("app", Input.absent(), Input.absent(), Input.absent(), Input.absent()), Input.absent()))
    .blockingGet().createUser!!.fragments.authResult.let { it.asUsersAuthToken?.token to it.asSharedError?.errorTypes }

  private fun logIn(email: String, password: String) = apollo.mutate(CreateUserSessionMutation(email, password, ""))
    .blockingGet().createUserSession!!.fragments.authResult.let { it.asUsersAuthToken?.token to it.asSharedError?.errorTypes }

  @Test(timeout = 60000) fun signUpLogInAndCartChange() {
    assertNotNull(signUp("ada@example.com", "secret-1").first)
    assertEquals(listOf("accountAlreadyExists"), signUp("ada@example.com", "secret-1").second)
    assertEquals(listOf("invalidCredentials"), logIn("ada@example.com", "wrong-1").second)
    val token = logIn("ada@example.com", "secret-1").first!!

    assertEquals(baseUrl, urls.baseUrl)
    val carts = rest(token).apiFactory(ICCartV3Api::class.java)
    val cartId = server(token).createRequest(ICCartV3Api::class) { fetchCarts() }.blockingGet().carts!!.owned.single().id
    val update = carts.updateCart(cartId, mapOf("items" to listOf(mapOf("item_id" to "items_1-502", "quantity" to 2)), "request_timestamp" to 7L))
      .blockingGet()
    assertEquals(7L, update.meta!!.requestTimestamp)
    assertEquals(listOf("items_1-502"), update.cart!!.updatedItemIdsV3)
    val cart = carts.fetchCart(cartId, emptyMap()).blockingGet().cart
    assertEquals(listOf("items_1-502" to BigDecimal("2")), cart.items.map { it.itemId to it.quantity })
    assertEquals(9.98, cart.subTotalsByRetailer.getValue("1"), 0.001)

    apollo.setAuthorizationToken(token)
    val items = apollo.query("", ItemsQuery(listOf("items_1-502", "items_2-601"))).blockingGet().items
    assertEquals(listOf("Gala Apples", "Sea Salt Potato Chips"), items.map { it.fragments.itemData.name })

    // The storefront container: its departments, then each department's items.
    val storefront = rest(token).apiFactory(ICContainerV3Api::class.java).container("v3/containers/store/green-grocer/storefront")
      .blockingGet().container.modules
    assertEquals(listOf("Produce", "Dairy & Eggs", "Bakery"), (storefront[0].data as ICDepartmentsListData).departments.map { it.labelAction.label })
    assertEquals(listOf("Bananas", "Gala Apples", "Baby Carrots"), (storefront[1].data as ICItemModuleData).items!!.map { it.name })

    // The item page's favourite, a storefront carousel and home's donation toast.
    apollo.mutate(CreateUserProductFavoriteMutation("502")).blockingGet()
    assertEquals(listOf(true, false),
      apollo.query("", UserProductFavoriteQuery(listOf("502", "601"))).blockingGet().userProductFavorites.map { it.isFavorite })
    val featured = apollo.query("", FeaturedProductsListQuery("page-1", "ris_2_94105")).blockingGet()
      .contentManagementFeaturedProductsList.fragments.featuredProducts.featuredProductsList.items
    assertEquals(listOf("Sea Salt Potato Chips", "Orange Juice"), featured.map { it.fragments.itemData.name })
    assertNull(apollo.query("", ExpressCharityToastQuery()).blockingGet().expressCharityDonation.viewSection.toast)
  }

  @Test(timeout = 60000) fun callsWithoutATokenAreRefused() {
    try {
      rest("").apiFactory(ICCartV3Api::class.java).fetchCarts().blockingGet()
      fail("expected 401")
    } catch (e: ICApiHttpException) {
      assertEquals(401, e.response.code())
    }
    try {
      apollo.query("", ItemsQuery(listOf("items_1-502"))).blockingGet()
      fail("expected 401")
    } catch (expected: Exception) {
    }
  }

  @Test(timeout = 60000) fun checkoutCreatesTheOrderTheOrderScreensRead() {
    val token = signUp("bo@example.com", "secret-2").first!!
    val carts = rest(token).apiFactory(ICCartV3Api::class.java)
    val cartId = carts.fetchCarts().blockingGet().carts!!.owned.single().id
    carts.updateCart(cartId, mapOf("items" to listOf(mapOf("item_id" to "1004", "quantity" to 3)), "request_timestamp" to 1L)).blockingGet()

    backend.store.userByToken(token)!!.cards += BackendStore.Card("cc-1", "visa", "1881")
    val placed = http.newCall(Request.Builder().url("$baseUrl/v3/checkout/orders").header("Authorization", "Bearer $token")
      .post("""{"address_id":"","service_option_id":"","payment_instrument_id":"cc-1"}""".toRequestBody("application/json".toMediaType())).build()).execute()
      .use { json.readValue(it.body!!.string(), Map::class.java) }
    val orderId = ((((placed["async_action"] as Map<*, *>)["data"] as Map<*, *>)["container"] as Map<*, *>)["path"] as String)
      .removePrefix("order_placed/")

    val orders = graphQl("query OrderDeliveries { orderDeliveriesConnection(first: 10) { nodes { id workflowState " +
      "amounts { viewSection { totalLine { amountString } } } } } }", emptyMap(), token)
    val node = (((orders["data"] as Map<*, *>)["orderDeliveriesConnection"] as Map<*, *>)["nodes"] as List<*>).single() as Map<*, *>
    assertEquals(listOf(orderId, "ordered"), listOf(node["id"], node["workflowState"]))
    assertEquals("$16.46", ((((node["amounts"] as Map<*, *>)["viewSection"] as Map<*, *>)["totalLine"]) as Map<*, *>)["amountString"])
    assertEquals(emptyList<Any>(), carts.fetchCart(cartId, emptyMap()).blockingGet().cart.items)

    val promos = rest(token).apiFactory(ICAddPromoCodeApi::class.java)
    assertEquals("$5.00 off", promos.redeemPromoCode("welcome5").blockingGet().redeemedPromotionCodeDescription.label)
    assertEquals(422, (runCatching { promos.redeemPromoCode("WELCOME5").blockingGet() }.exceptionOrNull() as ICApiHttpException).response.code())

    carts.addFromOrder(cartId, "order-$orderId", "delivery-$orderId").blockingAwait()
    assertEquals(listOf("items_1-504" to BigDecimal("3")), carts.fetchCart(cartId, emptyMap()).blockingGet().cart.items.map { it.itemId to it.quantity })
  }
}
