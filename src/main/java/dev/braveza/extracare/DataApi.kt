package dev.braveza.extracare

/**
 * Marks the annotated class as part of the data API.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class DataApi
