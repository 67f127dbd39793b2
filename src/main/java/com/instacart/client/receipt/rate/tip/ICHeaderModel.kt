/*
 * Header row item carrying an id, the tip header text and a stream of optional shopper data that
 * the presenter subscribes to.
 */
package com.instacart.client.receipt.rate.tip

import arrow.core.Option
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import io.reactivex.rxjava3.core.Observable

class ICHeaderModel(
    override val id: String,
    val stream: Observable<Option<ICShopperModel>>,
    val tipHeader: String
) : ICIdentifiable, ICUsesCustomPayload
