/*
 * Marks the call-id parameter of a plugin method, kept at runtime for reflection in Plugin.
 */
package com.galdalor.android.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CallbackId {}
