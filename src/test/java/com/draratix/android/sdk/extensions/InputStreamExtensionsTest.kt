/*
 * Checks that the readText extension reads a stream to its end, decodes it and closes it, and that
 * an explicit charset replaces the default decoding.
 */
package com.draratix.android.sdk.extensions

import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InputStreamExtensionsTest {
    @Test
    fun readsTheWholeStreamInItsCharsetAndClosesIt() {
        var closed = false
        // toByteArray encodes in UTF-8, so é and ✓ each take more than one byte and only a
        // matching decoder gives the text back.
        val stream = object : ByteArrayInputStream("héllo ✓".toByteArray()) {
            override fun close() {
                closed = true
            }
        }
        assertEquals("héllo ✓", stream.readText())
        assertTrue(closed)
        // The lone byte 0xE9 is not valid UTF-8 on its own, so only the given ISO-8859-1 charset
        // yields é.
        assertEquals("é", byteArrayOf(0xE9.toByte()).inputStream().readText(Charsets.ISO_8859_1))
    }
}
