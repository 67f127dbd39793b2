/*
 * Sends address management analytics events through ICAnalyticsInterface: each method fills a
 * fresh map via properties and calls track with a fixed event name. Choosing the current location,
 * choosing a saved address and editing one all report address_management.click_existing, told
 * apart by source_type and source_value. Methods that take a nullable addressId leave source1 out
 * when it is null, while activeAddressId is written to source1 even when it is null.
 */
package com.instacart.client.address.analytics

import com.instacart.client.address.management.ICAddressManagementFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICAddressAnalytics(
    val analytics: ICAnalyticsInterface
) {
  fun trackViewManagement(props: ICAddressManagementFormula.Analytics, activeAddressId: String?) {
    analytics.track(name = "address_management.view", eventProperties = properties {
      // The source_type is the literal "origin", and the caller's source string goes in
      // source_value.
      put("source_type", "origin")
      put("source_value", props.source)
      put("source1", activeAddressId)
      // Tracking params are added last, so any key they share with the puts above, such as
      // source_value, is overwritten.
      props.trackingParams?.let { putAll(it) }
    })
  }

  fun trackClickCurrentLocation(activeAddressId: String?) {
    analytics.track(name = "address_management.click_existing", eventProperties = properties {
      put("source_type", "select")
      put("source_value", "use_current_location")
      put("source1", activeAddressId)
    })
  }

  fun trackClickAddress(activeAddressId: String?, addressId: String) {
    analytics.track(name = "address_management.click_existing", eventProperties = properties {
      put("source_type", "select")
      put("source_value", addressId)
      put("source1", activeAddressId)
    })
  }

  fun trackClickEditAddress(activeAddressId: String?, addressId: String) {
    analytics.track(name = "address_management.click_existing", eventProperties = properties {
      put("source_type", "edit")
      put("source_value", addressId)
      put("source1", activeAddressId)
    })
  }

  fun trackViewForm(addressId: String?) {
    analytics.track(name = "address_management.view_form", eventProperties = properties {
      addressId?.let { put("source1", it) }
    })
  }

  fun trackClickSuggestion(activeAddressId: String?, isPointOfInterest: Boolean) {
    analytics.track(name = "address_management.click_suggestion", eventProperties = properties {
      put("source1", activeAddressId)
      // Without a point of interest, source_value is left out entirely rather than set to a
      // default.
      if (isPointOfInterest) {
        put("source_value", "point of interest")
      }
    })
  }

  fun trackViewSuggestions(addressId: String?) {
    analytics.track(name = "address_management.view_suggestions", eventProperties = properties {
      addressId?.let { put("source1", it) }
    })
  }

  fun trackClickSaveAddress(addressId: String?) {
    analytics.track(name = "address_management.click_save_address", eventProperties = properties {
      addressId?.let { put("source1", it) }
    })
  }

  fun trackClickDeleteAddress(addressId: String) {
    analytics.track(name = "address_management.click_delete_address", eventProperties = properties {
      put("source1", addressId)
    })
  }

  fun trackConfirmDeleteAddress(addressId: String) {
    analytics.track(name = "address_management.confirm_delete_address", eventProperties = properties {
      put("source1", addressId)
    })
  }

  /**
   * Creates a new map on each call and runs the lambda with that map as receiver, so each event
   * gets its own properties.
   */
  fun properties(action: MutableMap<String, Any?>.() -> Unit): MutableMap<String, Any?> {
    val properties = mutableMapOf<String, Any?>()
    action.invoke(properties)
    return properties
  }
}
