/*
 * When invoked, routes to contact support, passing the nullable source through as the event
 * source.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter

internal class ICOrderIssuesContactSupportCallback(
  private val router: ICMainRouter
) : (String?) -> Unit {
  override fun invoke(source: String?) {
    router.routeTo(ICAppRoute.ContactSupport(eventSource = source))
  }
}
