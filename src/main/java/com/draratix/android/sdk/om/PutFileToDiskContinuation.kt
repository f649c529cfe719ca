package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File

/**
 * Create a file from a string to disk in the draratix_omsdk cache folder,
 * clearing that folder first.
 */
class PutFileToDiskContinuation(
    private val context: Context,
    private val fileName: String,
    private val content: String
) {
    suspend operator fun invoke() {

        val cacheDir = File("${context.cacheDir.absolutePath}/draratix_omsdk/")
        // Deleting the whole folder leaves at most one cached library, so a file under an old name
        // is dropped when the URL changes.
        if (cacheDir.exists()) {
            DraraTixLog.d("Cleaning cache directory successful = ${cacheDir.deleteRecursively()}")
        }
        // The result of mkdir is not checked. If the folder is missing, writeText throws.
        cacheDir.mkdir()

        val omFile = File(cacheDir, fileName)
        omFile.writeText(content)
    }
}
