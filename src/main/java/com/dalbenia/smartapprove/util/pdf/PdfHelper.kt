/*
 * Works inside a pdf_helper folder under the app cache directory. init places the PDF there,
 * renderPages writes one PNG per page next to it, and the adapter is built from that directory and
 * the PNG names.
 */
package com.dalbenia.smartapprove.util.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.util.AssetsHelper
import com.dalbenia.smartapprove.util.FileDownloadHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the PDF from the assets or downloads it, renders each page to a bitmap file of the given
 * width and shows the pages in the RecyclerView. Returns false when any step fails.
 */
object PdfHelper {
    private const val DIR = "pdf_helper"

    suspend fun init(
        context: Context,
        recyclerView: RecyclerView,
        width: Int,
        isAsset: Boolean,
        assetFilenameOrUrl: String
    ): Boolean {
        val dir = File(context.cacheDir, DIR).apply { mkdirs() }
        // If either helper returns null, init returns false.
        val pdfFilename = if (isAsset) {
            AssetsHelper.openPdfFromAssetAndGetFilename(dir, context.assets, assetFilenameOrUrl)
        } else {
            FileDownloadHelper.downloadPdfFromUrlWriteToFileAndGetFilename(dir, assetFilenameOrUrl)
        } ?: return false

        // Rendering and file writes run on the IO dispatcher; any exception becomes null and
        // therefore false.
        val bitmapFilenames = withContext(Dispatchers.IO) {
            try {
                renderPages(File(dir, pdfFilename), dir, width)
            } catch (e: Exception) {
                null
            }
        }
        // A PDF with zero pages also yields false.
        if (bitmapFilenames.isNullOrEmpty()) return false

        // An existing layout manager is kept; one is created only when none is set.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        recyclerView.adapter = PdfHelperRvAdapter(context, dir, bitmapFilenames)
        return true
    }

    private fun renderPages(pdf: File, dir: File, width: Int): List<String> {
        val filenames = ArrayList<String>()
        ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmapWidth = if (width > 0) width else page.width
                        // Integer scaling keeps the aspect ratio; for example, a 612x792 page at
                        // width 1080 gives 792*1080/612 = 1397.
                        val bitmapHeight = page.height * bitmapWidth / page.width
                        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                        // The bitmap is filled white before rendering, so the saved page has a
                        // white background.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // Names join the PDF file name and the page index, such as
                        // terms.pdf_0.png; a later render of the same file overwrites these.
                        val filename = "${pdf.name}_$index.png"
                        FileOutputStream(File(dir, filename)).use {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        }
                        // Frees the pixel memory once the PNG is written, before the next page.
                        bitmap.recycle()
                        filenames.add(filename)
                    }
                }
            }
        }
        return filenames
    }
}
