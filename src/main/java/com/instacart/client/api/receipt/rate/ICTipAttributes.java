/*
 * Mutable, serializable tip record pairing a BigDecimal amount with a string value. The defaults
 * are ILBigDecimalUtil.DEFAULT_BIGDECIMAL and "", so the getters return non-null until a setter
 * stores null.
 */
package com.instacart.client.api.receipt.rate;

import com.instacart.library.util.ILBigDecimalUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class ICTipAttributes implements Serializable {
    private BigDecimal mAmount;
    /**
     * Kept separately from mAmount; nothing here converts between the two.
     */
    private String mValue;

    public ICTipAttributes() {
        mAmount = ILBigDecimalUtil.DEFAULT_BIGDECIMAL;
        mValue = "";
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public String getValue() {
        return mValue;
    }

    public void setAmount(BigDecimal amount) {
        mAmount = amount;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
