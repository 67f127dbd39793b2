package com.forter.mobile.fortersdk.models;

/**
 * Kind of account id; the merchant's id is also sent as each event's "accountID".
 */
public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
