/*
 * Declares an empty final class with no fields or methods.
 */
package com.instacart.client.pickupstatus;

public final class R$id {}
