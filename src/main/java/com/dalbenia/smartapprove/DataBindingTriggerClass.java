/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.dalbenia.smartapprove;

public class DataBindingTriggerClass {}
