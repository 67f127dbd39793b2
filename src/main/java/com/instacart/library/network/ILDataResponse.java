/*
 * Meta-info response that also carries a typed, replaceable payload; the Throwable constructor
 * sets the error, so isSuccess is false.
 */
package com.instacart.library.network;

@Deprecated
public class ILDataResponse<PAYLOAD_TYPE, REQUEST_TYPE extends ILNetworkRequest>
      extends ILMetaInfoNetworkResponse<REQUEST_TYPE> {
    private PAYLOAD_TYPE mData;

    public ILDataResponse(PAYLOAD_TYPE payload) {
        mData = payload;
    }

    public ILDataResponse(PAYLOAD_TYPE payload, Throwable throwable) {
        super(throwable);
        mData = payload;
    }

    public PAYLOAD_TYPE getData() {
        return mData;
    }

    public void setData(PAYLOAD_TYPE payload) {
        mData = payload;
    }
}
