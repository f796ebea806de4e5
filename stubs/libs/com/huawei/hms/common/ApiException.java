// Stand-in for Huawei HMS base (not served by Maven Central): the error HMS calls throw.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
