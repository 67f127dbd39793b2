/*
 * Saves an order's tip, and optionally a reason for a zero tip. executeV2 builds an "order" map
 * holding tip_attributes. When a reason is set, it adds a zero_tip_reason map as a request
 * parameter. The order map is then added as a parameter, and getBody() is sent to the order's
 * ratings path.
 */
package com.instacart.client.receipt.rate.network;

import androidx.collection.ArrayMap;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.models.util.CollectionsKtKt;
import com.instacart.library.network.ILAbstractNetworkRequest;
import com.instacart.library.network.ILEmptyNetworkResponse;
import com.instacart.library.util.ILT;

import java.util.Map;

import retrofit2.Call;

public class ICSaveTipRequest extends ILAbstractNetworkRequest<ICRatingApi, ILEmptyNetworkResponse> {
    public String mTip = "";
    public final String mOrderId;
    public ICTipReductionReason mZeroTipReason;

    public ICSaveTipRequest(ICInstacartApiServer serverManager, String orderId) {
        super(serverManager);
        mOrderId = orderId;
    }

    @Override
    public Call<ILEmptyNetworkResponse> executeV2(ICRatingApi api) {
        Map<String, Object> order = new ArrayMap<>();
        {
            Map<String, Object> tipAttributes = new ArrayMap<>();
            {
                // An empty tip string sends tip_attributes with no amount key, not an empty
                // amount.
                if (!ILT.isEmpty(mTip)) {
                    tipAttributes.put("amount", mTip);
                }
            }
            // tip_attributes is always present, even when it holds no keys.
            order.put("tip_attributes", tipAttributes);
        }

        // The reason is sent only when the caller set one. It stays null by default.
        if (mZeroTipReason != null) {
            Map<String, String> tipReductionReason = new ArrayMap<>();
            {
                tipReductionReason.put("selected_option", mZeroTipReason.getSelectedOption());
                // custom_option is added only when the user comment is not null, while
                // selected_option is always written.
                CollectionsKtKt.putNotNull(tipReductionReason, "custom_option", mZeroTipReason.getUserComment());
            }
            addParameter("zero_tip_reason", tipReductionReason);
        }

        // Both parameters are added before getBody() is read on the next line, so the body sent
        // includes them.
        addParameter("order", order);
        return api.saveTip(mOrderId, getBody());
    }
}
