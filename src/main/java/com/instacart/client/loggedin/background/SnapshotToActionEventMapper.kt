/*
 * Maps one Firestore snapshot to zero or one background-action event, for use in the flatMap in
 * ICBackgroundActionUseCaseImpl. It reads serialized_at_ms and parses the action with the use
 * case's deserializer. It then emits nothing when parsing fails or yields null, or when the action
 * predates the current bundle.
 */
package com.instacart.client.loggedin.background

import com.google.firebase.firestore.DocumentSnapshot
import com.instacart.client.backgroundactions.ICBackgroundActionEvent
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class SnapshotToActionEventMapper(
  private val impl: ICBackgroundActionUseCaseImpl,
  private val configuration: ICBackgroundActionUseCaseImpl.Configuration
) : Function<DocumentSnapshot, Observable<ICBackgroundActionEvent<*>>> {
  override fun apply(snapshot: DocumentSnapshot): Observable<ICBackgroundActionEvent<*>> {
    val backgroundAction: ICBackgroundActionEvent<*>? = try {
      val dataMap = snapshot.getData(DocumentSnapshot.ServerTimestampBehavior.DEFAULT)
      ICLog.d("background action: ${dataMap ?: emptyMap<String, Any?>()}")

      // A missing timestamp defaults to 0, so such an action passes only when the bundle time is
      // also 0.
      val serializedAt = snapshot.getLong("serialized_at_ms")
        ?.let { Milliseconds(it) }
        ?: Milliseconds(0)

      impl.deserializer.parseAction(snapshot)?.let {
        ICBackgroundActionEvent(
          serializedAt = serializedAt,
          action = it
        )
      }
    } catch (t: Exception) {
      // Any exception, including Jackson errors, is logged and swallowed so that one bad document
      // does not end the listener stream.
      ICLog.e(t, "failed to deserialize action")
      null
    }

    return when {
      backgroundAction == null -> Observable.empty()

      // Actions serialized before the current user bundle are stale
      configuration.bundleSerializedAt > backgroundAction.serializedAt -> {
        // Equal times pass: with the bundle at 5000, an action at 5000 is emitted and one at 4999
        // is dropped.
        Observable.empty()
      }

      else -> Observable.just(backgroundAction)
    }
  }
}
