package com.alnetor.ewaapp

/**
 * It may be thrown in case current flavour is not
 * supported in the method.
 */
class FlavorUnsupportedException : Exception {
    /**
     * Default constructor without any exception message
     */
    constructor() : super()

    /**
     * Constructor with exception message
     */
    constructor(message: String?) : super(message)

    /**
     * Constructor with exception message and cause
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Constructor with cause
     */
    constructor(cause: Throwable?) : super(cause)

    /**
     * Constructor with exception message and cause, suppression enabling and stack trace
     */
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
