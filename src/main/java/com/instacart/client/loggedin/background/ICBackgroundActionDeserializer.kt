/*
 * Reads the "action" map from a Firestore document snapshot and turns it into a typed
 * ICBackgroundAction, chosen by its "type" string. Toast data is turned back into JSON and bound
 * with Jackson. Data-dependency entries are kept only when they have a string type and a Double
 * timestamp. A missing map, missing data or unknown type yields null. A Jackson binding failure is
 * thrown to the caller.
 */
package com.instacart.client.loggedin.background

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.backgroundactions.ICBackgroundAction
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.datadependencies.ICDataDependencyUpdate
import com.instacart.client.logging.ICLog
import org.json.JSONObject

class ICBackgroundActionDeserializer(
  val objectMapper: ObjectMapper
) {

  @Throws(JsonProcessingException::class)
  fun parseAction(snapshot: DocumentSnapshot): ICBackgroundAction? {
    @Suppress("UNCHECKED_CAST")
    val actionMap = snapshot.get(FieldPath.fromDotSeparatedPath("action"), DocumentSnapshot.ServerTimestampBehavior.DEFAULT) as? Map<String, Any?>
    if (actionMap == null) {
      ICLog.d("missing action")
      return null
    }

    ICLog.d("action: $actionMap")

    // A missing type becomes the empty string, which matches no branch, so the method returns
    // null.
    val actionType = actionMap["type"] as String? ?: ""

    @Suppress("UNCHECKED_CAST")
    val dataMap = actionMap["data"] as? Map<String, Any?>

    return when (actionType) {
      "background_actions/fetch_notifications" -> ICBackgroundAction.FetchNotifications

      "background_actions/show_toast_notification" -> {
        if (dataMap != null) {
          // The Firestore map is written back out as JSON text so Jackson can bind it to the toast
          // class; a binding failure leaves this method as JsonProcessingException.
          val toast = objectMapper.readValue(JSONObject(dataMap).toString(), ICShowToastNotification::class.java)
          ICBackgroundAction.ShowToast(toast)
        } else null
      }

      "background_actions/update_data_dependencies" -> {
        if (dataMap != null) {
          @Suppress("UNCHECKED_CAST")
          val dataDependenciesAny = dataMap["data_dependencies"] as? List<Map<String, Any?>> ?: emptyList()
          val dataDependencies = dataDependenciesAny.mapNotNull { map ->
            val type = map["type"] as? String
            // Only Double values count as timestamps; a seconds value of 2.5 becomes 2500
            // milliseconds.
            val timestamp = map["timestamp"] as? Double
            // Timestamps arrive in seconds
            val timestampMillis = timestamp?.let { (it * 1000).toLong() }
            when {
              // Entries with no string type or no usable timestamp are logged and dropped, not
              // failed.
              type == null -> {
                ICLog.e("unable to parse type : $dataMap")
                null
              }

              timestampMillis == null -> {
                ICLog.e("unable to parse timestamp : $dataMap")
                null
              }

              else -> {
                ICDataDependencyUpdate(Milliseconds(timestampMillis), type)
              }
            }
          }
          // When every entry was dropped, no action is produced at all.
          if (dataDependencies.isNotEmpty()) {
            ICBackgroundAction.UpdateDataDependencies(dataDependencies)
          } else null
        } else null
      }

      else -> null
    }
  }
}
