package com.instacart.client.api;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int ic__checkout_text_use_existing_address = 2131952186;

    public static final int ic__creditcards_text_cardnumbertemplate = 2131952367;

    public static final int ic__warehouseinfo_text_nextdelivery = 2131953119;

    public static final int ic__warehouseinfo_text_nextdeliverypickup = 2131953120;

    public static final int ic__warehouseinfo_text_nextpickup = 2131953121;

    private string() {
    }
  }
}
