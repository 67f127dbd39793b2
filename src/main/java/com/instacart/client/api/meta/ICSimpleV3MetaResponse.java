/*
 * Network response that also carries an ICV3Meta payload. The payload is read through the
 * ICV3MetaResponse interface and written with setMeta. The Throwable constructor passes the error
 * on to the parent response.
 */
package com.instacart.client.api.meta;

import com.instacart.library.network.ILNetworkRequest;
import com.instacart.library.network.ILSimpleNetworkResponse;

@Deprecated
public class ICSimpleV3MetaResponse<REQUEST_TYPE extends ILNetworkRequest> extends ILSimpleNetworkResponse<REQUEST_TYPE> implements ICV3MetaResponse {
    /**
     * Neither constructor sets this, so it stays null until setMeta is called.
     */
    private ICV3Meta mMeta;

    @Override
    public ICV3Meta getMeta() {
        return mMeta;
    }

    public void setMeta(ICV3Meta meta) {
        mMeta = meta;
    }

    public ICSimpleV3MetaResponse(){
        super();
    }

    public ICSimpleV3MetaResponse(Throwable throwable){
        super(throwable);
    }
}
