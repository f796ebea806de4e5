/*
 * Mutable holder pairing one string key with one string value, read and written through getters
 * and setters.
 */
package com.galdalor.android.configurations.inner;

public class KeyValue {
    String key;
    String value;


    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
