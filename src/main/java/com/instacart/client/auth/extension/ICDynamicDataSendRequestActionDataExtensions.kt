/*
 * Extension functions that return request action data with extra entries merged into its params:
 * the API client id and secret, values read from a dynamic data store, or UTM parameters. Each
 * starts from a new mutable copy of params, so the receiver's own map is left as is, and entries
 * put later replace earlier ones with the same key.
 */
package com.instacart.client.auth.extension

import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.models.util.putNotNull
import com.instacart.client.primitive.ICDynamicDataStore

fun ICDynamicDataSendRequestActionData.withClientIdAndSecret(
    apiCredentials: ICApiCredentials
): ICDynamicDataSendRequestActionData {
  return withParams(
      params.toMutableMap().apply {
        put("client_id", apiCredentials.id)
        put("client_secret", apiCredentials.secret)
      }
  )
}

fun ICDynamicDataSendRequestActionData.withContainerState(
    dynamicDataStore: ICDynamicDataStore,
): ICDynamicDataSendRequestActionData {
  return withParams(
      params.toMutableMap().apply {
        // Each key of dynamicParamsMap becomes a param name, and its mapped value is the key
        // looked up in the store.
        dynamicParamsMap.keys.forEach { key ->
          val value = dynamicParamsMap[key]?.let { dynamicDataStore.get<Any>(it) }
          putNotNull(key, value)
        }
      }
  )
}

fun ICDynamicDataSendRequestActionData.withUtmParams(
    ahoyService: ICAhoyService,
): ICDynamicDataSendRequestActionData {
  return withParams(
      params.toMutableMap().apply {
        // A null from utmParams adds nothing; params {a=1} with UTM map {a=2} ends as a=2.
        putAll(ahoyService.utmParams() ?: emptyMap())
      }
  )
}
