/*
 * Deferred builder for item fetch requests, capturing a service, an item id and a deal route, then
 * building the request when invoked.
 */
package com.instacart.client.itemdetail;

import com.instacart.client.api.analytics.ICDealRoute;
import com.instacart.client.api.items.ICLegacyItemId;
import com.instacart.client.api.v2.items.ICFetchItemRequest;

import kotlin.jvm.functions.Function0;

public final class ICItemServiceRequestFactory implements Function0 {
    public final ICDealRoute route;
    public final ICLegacyItemId id;
    public final ICItemService service;

    public ICItemServiceRequestFactory(ICItemService service, ICLegacyItemId id, ICDealRoute route) {
        this.service = service;
        this.id = id;
        this.route = route;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ICItemService itemService = this.service;
        // Each invoke creates a new ICFetchItemRequest from the service's API server and cache,
        // together with the id and route captured at construction.
        return new ICFetchItemRequest(itemService.mInstacartApiServer, itemService.mMemoryCache, this.id, this.route);
    }
}
