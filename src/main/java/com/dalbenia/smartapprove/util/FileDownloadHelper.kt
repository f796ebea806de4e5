/*
 * Downloads a URL's body into a temp file on the IO dispatcher and returns just the file name. Any
 * failure becomes null.
 */
package com.dalbenia.smartapprove.util

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloadHelper {
    private const val LOG = "FileDownloadHelper"
    private const val SIZE: Int = 4096

    /**
     * Downloads the file at [url] into a new temp file in [dir] and returns the file's name,
     * or null if the download fails.
     */
    internal suspend fun downloadPdfFromUrlWriteToFileAndGetFilename(
        dir: File, url: String
    ): String? {
        return try {
            withContext(Dispatchers.IO) {
                // The file is named from the current millisecond time with the default .tmp
                // suffix. Only the name is returned, so callers resolve it against dir.
                val tempFile = File.createTempFile(System.currentTimeMillis().toString(), null, dir)
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                connection.connectTimeout = 10000;
                connection.connect();
                val input = connection.inputStream;
                val outStream: OutputStream = FileOutputStream(tempFile)
                val data = ByteArray(SIZE)
                var count: Int
                // read returns -1 at end of stream, and count limits each write to the bytes
                // actually read.
                while (input.read(data).also { count = it } > 0) {
                    outStream.write(data, 0, count)
                }
                outStream.close()
                tempFile.name
            }
        } catch (e: Exception) {
            // Any exception, from creating the file to reading the stream, yields null.
            null
        }
    }
}
