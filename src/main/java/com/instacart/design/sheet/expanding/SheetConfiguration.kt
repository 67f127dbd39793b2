/*
 * Carries no state; SheetTopView.setConfiguration takes it as its argument.
 */
package com.instacart.design.sheet.expanding

class SheetConfiguration {
}
