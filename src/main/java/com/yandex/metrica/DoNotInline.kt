package com.yandex.metrica

/**
 * Marks a class whose methods must not be inlined into their callers by the shrinker, so that
 * API-level specific code stays in its own class.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DoNotInline
