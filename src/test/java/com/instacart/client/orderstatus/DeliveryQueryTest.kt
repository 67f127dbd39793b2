package com.instacart.client.orderstatus

import com.apollographql.apollo.api.Input
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The order status screen's query through the app's Apollo API against a local server: the
 * variables it sends and the rules the screen reads from the answer.
 */
class DeliveryQueryTest {
  private var body = ""
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      body = exchange.requestBody.readBytes().decodeToString()
      val bytes = REPLY.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }

  @After fun stop() = http.stop(0)

  @Test(timeout = 30000) fun orderStatusIsReadFromTheDeliveryQuery() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val endpoint = ICGraphQLEndpoint("http://127.0.0.1:${http.address.port}", allowsNonPersistedQueries = true)
    val api = ICApolloApiImpl(factory.createClient(endpoint, emptyMap()))

    val data = api.query("", DeliveryQuery(id = Input.absent(), orderId = "77")).timeout(20, TimeUnit.SECONDS).blockingGet()

    assertTrue(body.contains("\"orderId\":\"77\"") && !body.contains("\"id\":"))
    val delivery = data.orderDelivery
    assertTrue(delivery.isPicking())
    assertFalse(delivery.isCanceled())
    assertTrue(delivery.canOptInToUnattended)
    assertEquals(OrdersOrderAction.CANCEL, delivery.actions.forbiddenActions.single().action)
    assertEquals(OrdersOrderItemStatus.REPLACED, delivery.orderItems.single().status)
    assertTrue(data.isOrderChangesV4)
    assertEquals(mapOf("source" to "status"), data.trackingProperties)
    assertEquals("Picking your items", delivery.viewSection.statusString)
    assertEquals(3L, delivery.milestones!!.completed)
  }

  private companion object {
    val REPLY = """
      {"data":{
        "viewLayout":{"__typename":"Layout","orderStatus":{"__typename":"Status","totals":{"__typename":"T","orderTotalViewTrackingEventName":"totals.view"}}},
        "orderDelivery":{"__typename":"OrdersOrderDelivery","id":"d1","legacyOrderId":"77","legacyOrderUuid":"u77","obfuscatedId":"o1",
          "isMulti":false,"serviceType":"delivery","workflowState":"picking",
          "retailer":{"__typename":"R","name":"Market","id":"5"},
          "deliveryAddress":{"__typename":"A","postalCode":"94105","viewSection":{"__typename":"V","lineOneString":"1 Main St","lineTwoString":"SF"}},
          "milestones":{"__typename":"M","completed":3,"count":5},
          "orderItems":[{"__typename":"I","id":"i1","status":"replaced","currentItem":{"__typename":"C","viewSection":{"__typename":"V1"}}}],
          "amounts":{"__typename":"Am","total":{"__typename":"To","amount":"12.00","currency":"USD"},"viewSection":{"__typename":"V2","totalLine":{"__typename":"L","amountString":"${'$'}12.00","labelString":"Total"}}},
          "isUnattended":false,
          "actions":{"__typename":"Ac","permittedActions":["optInUnattended"],"forbiddenActions":[{"__typename":"F","action":"cancel"}]},
          "viewSection":{"__typename":"V6","statusString":"Picking your items","itemChangesInfoString":"","trackingProperties":{"source":"status"},
            "orderChanges":{"__typename":"OC","orderChangesV4Variant":"v4"}}},
        "expressCharityDonation":{"__typename":"E","viewSection":{"__typename":"V8"}},
        "expressCharityDonationUserInfo":{"__typename":"EU"}
      }}
    """.trimIndent()
  }
}
