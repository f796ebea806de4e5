package com.galdalor.android.identity;

/**
 * The response codes a re-authentication reports on success and on failure.
 */
public class ResultCodes {
    /**
     * Both codes are fixed at construction. Equal values are accepted.
     */
    private final int successCode;
    private final int failureCode;

    public ResultCodes(int successCode, int failureCode) {
        this.successCode = successCode;
        this.failureCode = failureCode;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public int getFailureCode() {
        return failureCode;
    }
}
