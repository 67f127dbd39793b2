package com.instacart.client.itemdetail.v4;

import com.instacart.client.graphql.item.detail.GetItemDetailQuery;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless RxJava mapper, so the single INSTANCE can be shared by every subscriber.
 */
public final class ICProductAttributesMapper implements Function {
    public static final /* synthetic */ ICProductAttributesMapper INSTANCE = new ICProductAttributesMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object data) {
        return ((GetItemDetailQuery.Data) data).getItemDetail().getFragments().getProductAttributes();
    }
}
