/*
 * Callback base whose methods do nothing, so subclasses override only the outcomes they care
 * about.
 */
package com.instacart.library.network;

public class ILResponseListener<RESPONSE_TYPE extends ILBaseResponse> {
    public void onCancel() {
        // Template method
    }

    public void onResponseFailure(RESPONSE_TYPE response) {
        // Template method
    }

    public void onResponseSuccess(RESPONSE_TYPE response) {
        // Template method
    }
}
