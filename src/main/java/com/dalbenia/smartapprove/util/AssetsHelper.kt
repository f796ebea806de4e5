package com.dalbenia.smartapprove.util

import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is a helper class that will handle opening the PDF file
 */
internal object AssetsHelper {
    private const val LOG = "com.dalbenia.pdfhelper.AssetsHelper"

    /**
     * The size of the buffer used to read the file
     */
    private const val SIZE = 1024 * 4

    /**
     * Open a Pdf file from the assets directory
     *
     * @param dir           Location where pdf file is created/saved
     * @param assetManager  Reference to assets directory
     * @param assetFilename The file name to open in the assets directory
     *
     * @return The name of the file in the storage directory
     */
    internal suspend fun openPdfFromAssetAndGetFilename(
        dir: File,
        assetManager: AssetManager,
        assetFilename: String?,
    ): String? = withContext(Dispatchers.IO) {
        var inputStream: InputStream? = null
        var out: File? = null
        try {
            inputStream = assetManager.open(assetFilename!!)
            // The copy is named after the current time in milliseconds, so its name is only a
            // string of digits.
            out = File(dir, System.currentTimeMillis().toString())
            FileOutputStream(out).use { outputStream ->
                val buffer = ByteArray(SIZE)
                // read returns -1 at end of stream; otherwise it returns the number of bytes
                // filled.
                var read: Int = inputStream.read(buffer)
                while (read != -1) {
                    // Writes only the bytes just read, because the last chunk is usually partial:
                    // a 10000-byte asset is copied as 4096, 4096, then 1808 bytes.
                    outputStream.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            // Errors are ignored; the name of any file created so far is still returned
        } finally {
            // The input stream is closed on every path; the output stream is closed by use.
            inputStream?.close()
        }
        // Null when opening the asset fails, because no output file has been created at that
        // point.
        out?.name
    }
}
