/*
 * A preference name with its value kept as text.
 */
package com.galdalor.android.model.inner.items;

/**
 * A named preference of a model item.
 */
public class BBPreference {

    private String name;
    private String value;

    /**
     * Any value is stored through String.valueOf, so 3 becomes "3" and true becomes "true", while
     * null stays null.
     */
    public BBPreference(String name, Object value) {
        this.name = name;
        this.value = value == null ? null : String.valueOf(value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
