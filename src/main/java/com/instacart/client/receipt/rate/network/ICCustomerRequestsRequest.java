/*
 * Sends an order's rating together with the reported issues to the customer requests endpoint. The
 * caller fills the public fields first. executeV2 then turns them into one map with the order id,
 * a source, a rating sub-map and an optional list of issue entries. General issues become one
 * entry per delivery, and item-specific issues become one entry per order item. A "no problem"
 * option provides the rating comment instead of an issue.
 */
package com.instacart.client.receipt.rate.network;

import androidx.collection.ArrayMap;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.orders.v2.ICOrderDelivery;
import com.instacart.client.api.orders.v2.ICOrderItem;
import com.instacart.client.api.receipt.rate.ICIssueFeedback;
import com.instacart.library.network.ILAbstractNetworkRequest;
import com.instacart.library.network.ILEmptyNetworkResponse;
import com.instacart.library.util.ILT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;

public class ICCustomerRequestsRequest extends ILAbstractNetworkRequest<ICRatingApi, ILEmptyNetworkResponse> {
    public String mOrderId;
    /**
     * The rating starts at 0, which executeV2 sends as a null value. Integer.MIN_VALUE makes it
     * leave the value out altogether.
     */
    public int mRating = 0;
    public List<ICIssueFeedback> mIssueFeedbacks = Collections.emptyList();
    public List<ICOrderDelivery> mOrderDeliveries = Collections.emptyList();
    /**
     * This is the default rating comment. A "no problem" feedback replaces it.
     */
    public String mRatingComment = "";

    public ICCustomerRequestsRequest(ICInstacartApiServer server) {
        super(server);
    }

    @Override
    public Call<ILEmptyNetworkResponse> executeV2(ICRatingApi api) {
        Map<String, Object> order = new ArrayMap<>();
        {
            // The comment starts as mRatingComment and is replaced by the comment of each "no
            // problem" feedback in turn, so the last one wins.
            String comment = mRatingComment;
            List<Map<String, String>> issues = new ArrayList<>();
            for (ICIssueFeedback feedback : mIssueFeedbacks) {
                // A "no problem" option adds no issue entry. It only supplies the rating comment.
                if (feedback.isNoProblemIssueOption()) {
                    comment = feedback.getComment();
                    continue;
                }

                if (!feedback.isItemSpecific()) {
                    List<ICOrderDelivery> deliveries = feedback.getSelectedOrderDeliveries();

                    // A general issue with a comment but no chosen delivery is filed under the
                    // first delivery of the order. If the order has no deliveries, no entry is
                    // built for it.
                    if (ILT.isEmpty(deliveries) && !ILT.isEmpty(feedback.getComment())) {
                        ICOrderDelivery firstDelivery = CollectionsKt.firstOrNull(mOrderDeliveries);
                        deliveries = firstDelivery != null ? Collections.singletonList(firstDelivery) : Collections.<ICOrderDelivery>emptyList();
                    }

                    // Each chosen delivery gets its own entry with the same issue type and
                    // message. Two deliveries give two entries.
                    for (ICOrderDelivery delivery : deliveries) {
                        Map<String, String> issue = new ArrayMap<>();
                        issue.put("order_delivery_id", delivery.getId());
                        issue.put("order_issue_type_id", String.valueOf(feedback.getOrderIssueOption().getOrderIssueTypeId()));
                        issue.put("customer_message", feedback.getComment());
                        issues.add(issue);
                    }

                } else {
                    // Item-specific entries take the delivery id from each item and add the item
                    // id and desired resolution. Unlike general issues, they carry no customer
                    // message.
                    for (ICOrderItem orderItem : feedback.getOrderItems()) {
                        Map<String, String> issue = new ArrayMap<>();
                        issue.put("order_delivery_id", orderItem.getOrderDeliveryId());
                        issue.put("order_issue_type_id", String.valueOf(feedback.getOrderIssueOption().getOrderIssueTypeId()));
                        String desiredResolution = feedback.getSelectedResolutionId();
                        issue.put("order_item_id", orderItem.getId());
                        issue.put("desired_resolution_id", desiredResolution);
                        issues.add(issue);
                    }
                }
            }
            order.put("source", "ratings");
            order.put("order_id", mOrderId);
            Map<String, Object> rating = new ArrayMap<>();
            rating.put("source", "android");
            // Integer.MIN_VALUE leaves out the "value" key. Any other rating is sent, with zero or
            // negative values sent as null. A rating of 4 sends 4, and 0 sends null.
            if (Integer.MIN_VALUE != mRating) {
                rating.put("value", mRating > 0 ? mRating : null);
            }
            // Comments are added only when ILT.isEmpty does not report the chosen comment as
            // empty.
            if (!ILT.isEmpty(comment)) {
                rating.put("comments", comment);
            }
            order.put("rating", rating);
            // The "order_issues" key is left out when no entry was built, for example when every
            // feedback was a "no problem" option.
            if (!ILT.isEmpty(issues)) {
                order.put("order_issues", issues);
            }
        }

        return api.customerRequests(order);
    }
}
