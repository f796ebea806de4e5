/*
 * Holds remote configuration as an untyped map from parameter names to values.
 */
package com.galdalor.android.remoteconfig

class Config(val parameters: Map<String, Any>)
