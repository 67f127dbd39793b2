/*
 * Mutable, serializable view of an order as it is used for rating: ids, deliveries, items, issue
 * options, shoppers, money totals, and tip and rating attributes. The constructor fills strings
 * with "", lists with empty ArrayLists, and the money fields with
 * ILBigDecimalUtil.DEFAULT_BIGDECIMAL. So the getters return non-null values until a setter stores
 * null. The item counts and mHasAdjustments are stored values, not derived from mOrderItems.
 */
package com.instacart.client.api.receipt.rate;

import com.instacart.client.api.orders.v2.ICOrderDelivery;
import com.instacart.client.api.orders.v2.ICOrderItem;
import com.instacart.client.api.shopper.ICShopper;
import com.instacart.library.util.ILBigDecimalUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ICRateOrder implements Serializable {

    private BigDecimal mCouponDiscount;
    private String mId;
    /**
     * Defaults to false. Only setHasAdjustments changes it.
     */
    private boolean mHasAdjustments;
    private List<ICOrderDelivery> mOrderDeliveries;
    /**
     * Set on its own through setOrderItemsCount and not checked against mOrderItems.size(). Like
     * mOrderItemsWithAdjustmentsCount, it defaults to 0.
     */
    private int mOrderItemsCount;
    private int mOrderItemsWithAdjustmentsCount;
    private List<ICOrderItem> mOrderItems;
    private List<ICOrderIssueOption> mOrderProblemsAttributes;
    private String mReceiptLink;
    private String mUuid;
    private ICRatingAttributes mRatingAttributes;
    private List<ICShopper> mShoppers;
    private BigDecimal mTotal;
    private ICTipAttributes mTipAttributes;

    public ICRateOrder() {
        mId = "";
        mUuid = "";
        mOrderDeliveries = new ArrayList<>();
        mOrderItems = new ArrayList<>();
        mReceiptLink = "";
        mRatingAttributes = new ICRatingAttributes();
        // mTotal and mCouponDiscount start from the same default object. BigDecimal is immutable,
        // so this sharing cannot let a change to one reach the other.
        mTotal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL;
        mTipAttributes = new ICTipAttributes();
        mCouponDiscount = ILBigDecimalUtil.DEFAULT_BIGDECIMAL;
        mShoppers = new ArrayList<>();
        mOrderProblemsAttributes = new ArrayList<>();
    }

    public BigDecimal getCouponDiscount() {
        return mCouponDiscount;
    }

    public String getId() {
        return mId;
    }

    public List<ICOrderDelivery> getOrderDeliveries() {
        return mOrderDeliveries;
    }

    public List<ICOrderItem> getOrderItems() {
        return mOrderItems;
    }

    public int getOrderItemsCount() {
        return mOrderItemsCount;
    }

    public int getOrderItemsWithAdjustmentsCount() {
        return mOrderItemsWithAdjustmentsCount;
    }

    public List<ICOrderIssueOption> getOrderProblemsAttributes() {
        return mOrderProblemsAttributes;
    }

    public ICRatingAttributes getRatingAttributes() {
        return mRatingAttributes;
    }

    public String getReceiptLink() {
        return mReceiptLink;
    }

    public List<ICShopper> getShoppers() {
        return mShoppers;
    }

    public ICTipAttributes getTipAttributes() {
        return mTipAttributes;
    }

    public BigDecimal getTotal() {
        return mTotal;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * Returns the stored flag. It does not look at mOrderItemsWithAdjustmentsCount or the items.
     */
    public boolean isHasAdjustments() {
        return mHasAdjustments;
    }

    public void setCouponDiscount(BigDecimal couponDiscount) {
        mCouponDiscount = couponDiscount;
    }

    public void setHasAdjustments(boolean hasAdjustments) {
        mHasAdjustments = hasAdjustments;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to it show through
     * getOrderDeliveries. A null argument is stored as null.
     */
    public void setOrderDeliveries(List<ICOrderDelivery> list) {
        mOrderDeliveries = list;
    }

    /**
     * Stores the list as given. mOrderItemsCount is not updated to match.
     */
    public void setOrderItems(List<ICOrderItem> list) {
        mOrderItems = list;
    }

    public void setOrderItemsCount(int orderItemsCount) {
        mOrderItemsCount = orderItemsCount;
    }

    public void setOrderItemsWithAdjustmentsCount(int orderItemsWithAdjustmentsCount) {
        mOrderItemsWithAdjustmentsCount = orderItemsWithAdjustmentsCount;
    }

    /**
     * Like the other list setters, this replaces the reference and accepts null.
     */
    public void setOrderProblemsAttributes(List<ICOrderIssueOption> list) {
        mOrderProblemsAttributes = list;
    }

    public void setRatingAttributes(ICRatingAttributes ratingAttributes) {
        mRatingAttributes = ratingAttributes;
    }

    public void setReceiptLink(String receiptLink) {
        mReceiptLink = receiptLink;
    }

    public void setShoppers(List<ICShopper> shoppers) {
        mShoppers = shoppers;
    }

    public void setTipAttributes(ICTipAttributes tipAttributes) {
        mTipAttributes = tipAttributes;
    }

    public void setTotal(BigDecimal total) {
        mTotal = total;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
