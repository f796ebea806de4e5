/*
 * Member-less method annotation retained only in source, so it is absent from compiled classes.
 */
package com.galdalor.android.annotations.navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface OnNavigationEvent {
}
