/*
 * Shows image files from one directory in a RecyclerView, one row per filename, each loaded by
 * Glide into a zoomable image view.
 */
package com.dalbenia.smartapprove.util.pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalbenia.smartapprove.databinding.LayoutPdfHelperRvItemBinding

import java.io.File

class PdfHelperRvAdapter(private val context: Context, private val dir: File, private val bitmapFilenames: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RvViewHolder(val binding: LayoutPdfHelperRvItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder {
        val binding = LayoutPdfHelperRvItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only returns RvViewHolder; each filename
        // is joined to dir, so the list holds names inside that directory, not full paths.
        val item = bitmapFilenames[position]
        (holder as RvViewHolder).binding.also {
            Glide.with(context).load(File(dir, item)).into(it.zoomableImageView)
        }
    }

    override fun getItemCount(): Int {
        // An empty filename list yields no rows.
        return bitmapFilenames.size
    }


}
