package com.instacart.client.itemdetail.v4;

import com.instacart.client.graphql.item.detail.GetItemDetailQuery;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless RxJava mapper, so the single INSTANCE can be shared by every subscriber.
 */
public final class ICProductAttributeUseCaseImpl$$ExternalSyntheticLambda0 implements Function {
    public static final /* synthetic */ ICProductAttributeUseCaseImpl$$ExternalSyntheticLambda0 INSTANCE = new ICProductAttributeUseCaseImpl$$ExternalSyntheticLambda0();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((GetItemDetailQuery.Data) obj).getItemDetail().getFragments().getProductAttributes();
    }
}
