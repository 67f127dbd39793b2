/*
 * Wraps one ICOrder. Equality and hash code depend only on that order, and both still work after
 * setOrder(null).
 */
package com.instacart.client.api.orders.v2;

public class ICSaveOrderItemResult {
    private ICOrder mOrder;

    public ICSaveOrderItemResult() {
        mOrder = new ICOrder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ICSaveOrderItemResult that = (ICSaveOrderItemResult) o;

        // Null-aware comparison: two results that both hold a null order are equal, and a null
        // order never equals a non-null one.
        return mOrder != null ? mOrder.equals(that.mOrder) : that.mOrder == null;
    }

    public ICOrder getOrder() {
        return mOrder;
    }

    @Override
    public int hashCode() {
        // A null order hashes to 0, which keeps hashCode in step with equals.
        return mOrder != null ? mOrder.hashCode() : 0;
    }

    public void setOrder(ICOrder order) {
        mOrder = order;
    }
}
