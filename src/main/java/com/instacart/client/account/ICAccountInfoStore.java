package com.instacart.client.account;

import java.util.Date;

/** Where the account keeps what the user last entered about themselves (persistence/ICConfiguration). */
public interface ICAccountInfoStore {
    void setLastEnteredBirthday(Date value);

    Date getLastEnteredBirthdayDate();
}
