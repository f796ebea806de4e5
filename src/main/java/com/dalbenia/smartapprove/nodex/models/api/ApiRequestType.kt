package com.dalbenia.smartapprove.nodex.models.api

/**
 * Marks the int that tags a request, handed back with its response to tell the calls apart.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ApiRequestType
