/*
 * Supplies a new ICExpressNonMemberAccountPromotionsFormula on each get call, with no inputs;
 * InstanceHolder.INSTANCE holds one shared factory created when that holder class initializes.
 */
package com.instacart.client.express.account.nonmember;

import javax.inject.Provider;

public final class ICExpressNonMemberAccountPromotionsFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressNonMemberAccountPromotionsFormula();
  }

  public static final class InstanceHolder {
    public static final ICExpressNonMemberAccountPromotionsFormula_Factory INSTANCE = new ICExpressNonMemberAccountPromotionsFormula_Factory();
  }
}
