/*
 * Maps ICCouponRedemptionApiFormulaImpl to the formula interface through an abstract binding
 * method.
 */
package com.instacart.client.couponredemption.api

abstract class ICCouponRedemptionApiBindingModule {
    abstract fun apiFormula(impl: ICCouponRedemptionApiFormulaImpl): ICCouponRedemptionApiFormula
}
