/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galdalor.android.identity;

@SuppressWarnings("unused")
public class IdentityPlaceholder {
}
