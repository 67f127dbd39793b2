/*
 * Declares no members, so it provides no drawable resource IDs.
 */
package com.instacart.client.referral.impl;

public final class R$drawable {
}
