/*
 * Chooses the item quantity stream for the item detail footer from the input's item context. A
 * cart context follows the cart's quantity for the item. An order context follows the order's
 * quantity, except during order changes.
 */
package com.instacart.client.brandpages

import com.google.android.gms.internal.recaptcha.zzeg
import com.instacart.client.itemdetail.container.ICItemDetailFooterFormula
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemOrderUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.context.ICItemContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICItemQuantityStreamFunction(
  val formula: ICItemDetailFooterFormula,
  val input: ICItemDetailFooterFormula.Input,
) : Function<ICItemDetailFooterFormula.Item, Observable<ICItemQuantity>> {

  override fun apply(item: ICItemDetailFooterFormula.Item): Observable<ICItemQuantity> {
    val itemQuantityUseCase: zzeg = formula.itemQuantityUseCase
    // The item's own legacy id is used when present, and the footer input's id is the fallback.
    val legacyItemId = item.legacyItemId ?: input.legacyItemId
    return when (val itemContext = input.itemContext) {
      is ICItemContext.Cart -> (itemQuantityUseCase.zza as ICItemCartUseCase).itemQuantityState(legacyItemId)
      is ICItemContext.Order -> {
        // During order changes a single EMPTY quantity is emitted and the stream completes, so the
        // order's quantity is not followed.
        if (itemContext.isOrderChanges) {
          Observable.just(ICItemQuantity.EMPTY)
        } else {
          (itemQuantityUseCase.zzb as ICItemOrderUseCase).itemQuantityStream(legacyItemId, itemContext.orderId)
        }
      }
    }
  }
}
