package com.galdalor.android.plugins.inner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark a method in a {@link com.galdalor.android.plugins.Plugin}
 * class as a function defined by the Plugin.
 *
 * @see com.galdalor.android.plugins.Plugin
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InternalPluginFunction {
}
