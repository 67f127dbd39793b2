/*
 * Holds the API server and the in-memory item cache, which ICItemServiceRequestFactory reads to
 * build item fetch requests.
 */
package com.instacart.client.itemdetail;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.v2.items.ICItemCache;

public class ICItemService {
    public final ICInstacartApiServer mInstacartApiServer;
    public final ICItemCache mMemoryCache;

    public ICItemService(ICInstacartApiServer instacartApiServer, ICItemCache memoryCache) {
        mInstacartApiServer = instacartApiServer;
        mMemoryCache = memoryCache;
    }
}
