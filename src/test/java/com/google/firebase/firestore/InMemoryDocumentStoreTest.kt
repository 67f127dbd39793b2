package com.google.firebase.firestore

import android.os.Looper
import com.google.android.gms.internal.firebase_auth_api.zzop
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.EventManager
import com.google.firebase.firestore.core.`FirestoreClient$$Lambda$6`
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.QueryListener
import com.google.firebase.firestore.util.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InMemoryDocumentStoreTest {

  // Registers a listener the way the app's document stream does, and collects what reaches it.
  private fun listen(reference: DocumentReference, seen: MutableList<DocumentSnapshot?>): zzop {
    val async = AsyncEventListener(Executors.DEFAULT_CALLBACK_EXECUTOR, `DocumentReference$$Lambda$3`(reference) { value, _ -> seen += value })
    val queryListener = QueryListener(Query.atPath(reference.key.path), EventManager.ListenOptions(), async)
    reference.firestore.client.asyncQueue.enqueueAndForget(`FirestoreClient$$Lambda$6`(reference.firestore.client, queryListener))
    return zzop(reference.firestore.client, queryListener, async)
  }

  private fun settle(firestore: FirebaseFirestore) {
    val done = CountDownLatch(1)
    firestore.client.asyncQueue.enqueueAndForget { done.countDown() }
    done.await(5, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test fun documentListenerSeesCurrentDataThenEachChangeUntilRemoved() {
    val firestore = FirebaseFirestore.getInstance()
    val cart = firestore.document("users/u1/stores/cart")
    val seen = mutableListOf<DocumentSnapshot?>()
    val registration = listen(cart, seen)
    settle(firestore)
    cart.set(mapOf("updated_at_ms" to 5, "action" to mapOf("type" to "t")))
    cart.set(mapOf("updated_at_ms" to 5, "action" to mapOf("type" to "t")))
    firestore.document("users/u2/stores/cart").set(mapOf("updated_at_ms" to 7))
    settle(firestore)
    registration.remove()
    cart.set(mapOf("updated_at_ms" to 9))
    settle(firestore)

    // The missing document, then one write: the identical write and the other document raise nothing.
    assertEquals(2, seen.size)
    assertEquals(null, seen[0]!!.getData(DocumentSnapshot.ServerTimestampBehavior.DEFAULT))
    assertEquals(5L, seen[1]!!.get("updated_at_ms", DocumentSnapshot.ServerTimestampBehavior.DEFAULT))
    assertEquals("t", seen[1]!!.get(FieldPath.fromDotSeparatedPath("action.type"), DocumentSnapshot.ServerTimestampBehavior.DEFAULT))
  }

  @Test fun valueListenerSeesWritesBelowItsPathAndRemovalPrunesEmptyParents() {
    val database = FirebaseDatabase.getInstance()
    val order = database.getReferenceFromUrl("https://db.example/orders/1")
    val seen = mutableListOf<DataSnapshot>()
    order.addValueEventListener(object : ValueEventListener {
      override fun onDataChange(snapshot: DataSnapshot) { seen += snapshot }
      override fun onCancelled(error: DatabaseError) {}
    })
    order.child("order_item/order_item_changes").setValue(listOf(mapOf("id" to 3, "response" to "approved")))
    database.getReference("orders/2").setValue("other")
    order.child("order_item/order_item_changes/0").setValue(null)

    assertEquals(3, seen.size)
    assertEquals(false, seen[0].hasChild("order_item"))
    assertEquals(3L, seen[1].child("order_item/order_item_changes").children.first().child("id").value)
    assertEquals(null, seen[2].value)
  }
}
