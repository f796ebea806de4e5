package com.galdalor.android.remoteconfig.serialization

/**
 * An interface for serialization.
 */
public interface Serializer {
    /**
     * @return The [obj] string representation.
     *
     * @throws SerializationException Thrown if the 'obj' element cannot be stringified.
     */
    @Throws(SerializationException::class)
    public fun <T> stringify(obj: T, classOfT: Class<T>): String

    /**
     * @param objString The string representation of the object to parse.
     * @param classOfT Object class.
     *
     * @return The object parsed from [objString]
     *
     * @throws SerializationException Thrown if [objString] serialization fails somehow.
     */
    @Throws(SerializationException::class)
    public fun <T> parse(objString: String, classOfT: Class<T>): T

    /**
     * An [Exception] thrown when the underlying serialization mechanism fails to
     * serialize or parse the object.
     *
     * @param message The detail message.
     * @param cause The [Throwable] that caused the exception.
     */
    public open class SerializationException : RuntimeException {

        /**
         * @param message The detail message.
         */
        public constructor(message: String) : super(message)

        /**
         * @param cause The [Throwable] that caused the exception.
         */
        public constructor(cause: Throwable) : super(cause)
    }
}
