/*
 * Reads a whole stream into a String, UTF-8 by default, and closes the stream through use.
 */
package com.draratix.android.sdk.extensions

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.text.Charsets

fun InputStream.readText(charset: Charset = Charsets.UTF_8): String = bufferedReader(charset).use { it.readText() }
