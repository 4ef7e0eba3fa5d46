// Stand-in for com.huawei.wisesecurity.kfs.exception.KfsValidationException of the Huawei KFS (wisesecurity) SDK,
// which the registry does not serve: the checked exception the validators throw with their message.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends Exception {
    public KfsValidationException(String message) {
        super(message);
    }
}
