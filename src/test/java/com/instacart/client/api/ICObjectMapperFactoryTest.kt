package com.instacart.client.api

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.ICCartHeaderData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.modules.ICModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The app's JSON mapper reads a module's data as the first of its types that the module registry
 * knows, with the nested labelled action read by its own type.
 */
class ICObjectMapperFactoryTest {
  private val mapper = ICObjectMapperFactory().objectMapper

  @Test fun moduleDataIsReadAsTheFirstKnownType() {
    val module = mapper.readValue(
      """{"id":"m1","types":["no_such_type","cart/header"],"data":{"name":"Groceries",
        "action":{"label":"Edit","type":"navigate_to_container","data":{"title":"Cart","path":"carts/7"}}}}""",
      ICModule::class.java
    )

    val data = module.data as ICCartHeaderData
    assertEquals("Groceries", data.name)
    assertEquals("", data.description)
    assertEquals("Edit", data.action.label)
    assertEquals("carts/7", (data.action.action.data as ICNavigateToContainerData).path)
  }

  @Test fun moduleOfUnknownTypesKeepsNoData() {
    val module = mapper.readValue("""{"id":"m2","types":["no_such_type"],"data":{"x":1}}""", ICModule::class.java)

    assertEquals(listOf("no_such_type"), module.types)
    assertNull(module.data)
  }

  @Test fun selectPaymentActionKeepsItsTracking() {
    val action = mapper.readValue(
      """{"type":"add_payment_method","data":{"tracking_params":{"source_type":"express"},"tracking_event_names":{"click":"add_card"}}}""",
      ICAction::class.java
    )

    val data = action.data as ICSelectPaymentData
    assertEquals("express", data.trackingParams.getString("source_type"))
    assertEquals(mapOf("click" to "add_card"), data.trackingEventNames)
  }
}
