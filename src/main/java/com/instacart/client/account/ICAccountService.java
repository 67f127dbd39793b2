package com.instacart.client.account;

import java.util.Date;

public interface ICAccountService {
    String getUserId();

    void saveLastOrderBirthday(Date date);

    void clearLocalExpressMembership();
}
