package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

/**
 * Returns the file with the given name in the draratix_omsdk cache folder.
 */
class OpenFileContinuation(private val context: Context, private val fileName: String) {

    /**
     * Only builds the path. Neither the folder nor the file has to exist.
     */
    suspend operator fun invoke() = File("${context.cacheDir.absolutePath}/draratix_omsdk/$fileName")
}
