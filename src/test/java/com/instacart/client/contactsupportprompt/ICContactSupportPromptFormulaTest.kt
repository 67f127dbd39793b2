package com.instacart.client.contactsupportprompt

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.contactsupportprompt.actions.ICNavigateToChat
import com.instacart.client.contactsupportprompt.actions.ICOpenPhoneDialer
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ICContactSupportPromptFormulaTest {

  @Test(timeout = 20000) fun chatRowOpensChatAndPhoneRowOpensDialer() {
    val data = ContactSupportPromptQuery.Data(
      ContactSupportPromptQuery.ViewLayout(
        "ViewLayout",
        ContactSupportPromptQuery.HelpCenterContactMethod(
          "HelpCenterContactMethod",
          ContactSupportPromptQuery.Chat("Chat", "Chat with us", "Replies in minutes", "notAnIcon", "orders"),
          ContactSupportPromptQuery.Phone("Phone", "Call us", "Any time", "phone", "555-0100"),
          null
        )
      )
    )
    val apollo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICApolloApi::class.java)) { _, method, _ ->
      if (method.name == "query") Single.just(data) else null
    } as ICApolloApi
    val tracked = mutableListOf<Any?>()
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, method, args ->
      if (method.name == "track") tracked.add(args?.getOrNull(1))
      null
    } as ICAnalyticsInterface
    val chats = mutableListOf<ICNavigateToChat>()
    val calls = mutableListOf<ICOpenPhoneDialer>()

    val formula = ICContactSupportPromptFormula(analytics, ICContactPromptLayoutFormula(ICContactPromptLayoutFormula.Repo(apollo)))
    val observer = formula.toObservable(ICContactSupportPromptFormula.Input({ chats.add(it) }, { calls.add(it) })).test()

    val rows = observer.values().last().contentEvent.contentOrNull()!!
    assertEquals(2, rows.size)
    (rows[0] as Row).leading.onSelected!!.invoke()
    (rows[1] as Row).leading.onSelected!!.invoke()
    observer.dispose()

    assertEquals(listOf(ICNavigateToChat("orders")), chats)
    assertEquals(listOf(ICOpenPhoneDialer("555-0100")), calls)
    assertEquals(listOf(mapOf("source_type" to "ujet_native"), mapOf("source_type" to "call")), tracked)
  }
}
