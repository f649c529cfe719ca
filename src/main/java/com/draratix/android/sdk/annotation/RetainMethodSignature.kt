package com.draratix.android.sdk.annotation

/**
 * Marks a method that JavaScript calls by name, so its signature must be kept.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class RetainMethodSignature
