package com.galdalor.android.model.inner.items;

/**
 * A name and value parameter of a data source.
 */
public class ParamPair {

    /**
     * There is no constructor with arguments, so both fields start null and are filled through the
     * setters.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
