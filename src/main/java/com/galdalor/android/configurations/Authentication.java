/*
 * Holds the login form's field names in a nested Fields object; fieldNames is created up front, so
 * getFieldNames returns it unless the public field is reassigned.
 */
package com.galdalor.android.configurations;

/**
 * Authentication settings: the names of the login form fields.
 */
public class Authentication {

    public Fields fieldNames = new Fields();

    public Fields getFieldNames() {
        return fieldNames;
    }

    public static class Fields {
        public String username;
        public String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
