/*
 * Shows a rounded card note with a title, an optional description or list of entries, and a status
 * icon. XML attributes are read once at construction, and setNotes reapplies content at runtime.
 * Both paths end in setStyle, which hides the description and list and then shows what the chosen
 * style needs, and in setType, which picks the icon. The list data must be stored before the style
 * is applied, because list styles build their adapter from it.
 */
package com.dalbenia.component.notes

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdalor.designsystem.R
import com.galdalor.designsystem.util.getStyleableAttributeArray
import com.galdalor.designsystem.util.getStyleableAttributeInt
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.dalbenia.component.databinding.McbNotesBinding
import com.dalbenia.component.notes.adapter.NotesAdapter
import com.dalbenia.component.notes.entity.NotesData

class MCBNotes @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : CardView(context, attrs) {
  /**
   * Assigned in init before any attribute is applied, and every view access below goes through it.
   */
  private lateinit var binding: McbNotesBinding
  private var mTitle: String? = null
  private var mDescription: String? = null
  /**
   * These hold the last style and type applied, as codes from NotesStyleIntDef and
   * NotesTypeIntDef; they stay null when the view is built without attributes.
   */
  private var mNotesStyle: Int? = null
  private var mNotesType: Int? = null
  /**
   * Entries for the list styles; the adapter is built from this array only when a multi-line style
   * is applied.
   */
  private var dataSet: Array<CharSequence>? = null
  private var notesAdapter: NotesAdapter? = null

  /**
   * Inflates the layout and applies the attributes first, then sets the corner radius and
   * elevation from dimension resources.
   */
  init {
    init(context, attrs)
    radius = context.resources.getDimension(R.dimen.corner_small)
    elevation = context.resources.getDimension(R.dimen.spacerNil)
  }

  private fun init(context: Context, attrs: AttributeSet? = null) {
    val inflater = LayoutInflater.from(context)
    // Attaches the inflated layout to this card, so the binding views become its children.
    binding = McbNotesBinding.inflate(inflater, this, true)
    setupAttrs(attrs)
  }

  private fun setupAttrs(attrs: AttributeSet?) {
    // With no attributes nothing is read, so the style, type and entries stay null and no style or
    // icon is applied.
    if (attrs != null) {
      val a: TypedArray =
        context.theme.obtainStyledAttributes(attrs, com.dalbenia.component.R.styleable.MCBNotes, 0, 0)
      mTitle = a.getStyleableAttributeString(
        com.dalbenia.component.R.styleable.MCBNotes_notesTitle,
        ""
      )
      mDescription = a.getStyleableAttributeString(
        com.dalbenia.component.R.styleable.MCBNotes_notesDescription,
        ""
      )
      // A missing style falls back to the single style and a missing type to the info type;
      // missing entries become an empty array.
      mNotesStyle = a.getStyleableAttributeInt(com.dalbenia.component.R.styleable.MCBNotes_noteStyle, NOTES_STYLE_SINGLE)
      mNotesType = a.getStyleableAttributeInt(com.dalbenia.component.R.styleable.MCBNotes_noteType, NOTES_TYPE_INFO)
      dataSet = a.getStyleableAttributeArray(com.dalbenia.component.R.styleable.MCBNotes_android_entries) ?: emptyArray()

      // The finally block recycles the TypedArray even when applying the values throws.
      try {
        binding.tvTitle.text = mTitle
        binding.tvDescription.text = mDescription
        setStyle(mNotesStyle)
        setType(mNotesType)
      } finally {
        a.recycle()
      }
    }
  }

  private fun setStyle(notesStyle: Int?) {
    notesStyle?.let {
      // Hides the description and list first, so each branch only shows what its style needs; an
      // unknown code leaves both hidden and changes no colour.
      resetViewVisibility()
      when (it) {
        // The two single styles keep the description and list hidden and differ only in background
        // colour; for example, 1 gives white.
        NOTES_STYLE_SINGLE -> {
          setNotesBackgroundColor(R.color.neutral_cultured_02)
          TextViewCompat.setTextAppearance(binding.tvTitle, com.dalbenia.component.R.style.notesListing)
          refreshView()
        }
        NOTES_STYLE_SINGLE_LIGHTER -> {
          setNotesBackgroundColor(R.color.neutral_white)
          TextViewCompat.setTextAppearance(binding.tvTitle, com.dalbenia.component.R.style.notesListing)
          refreshView()
        }
        NOTES_STYLE_MULTI -> {
          configMulti()
          binding.tvDescription.visibility = View.VISIBLE
        }
        NOTES_STYLE_MULTI_LIGHTER -> {
          configMultiLighter()
          binding.tvDescription.visibility = View.VISIBLE
        }
        // Multi-line styles show the list in place of the description, which stays hidden.
        NOTES_STYLE_MULTI_LINE -> {
          configMulti()
          setAdapter()
        }
        NOTES_STYLE_MULTI_LINE_LIGHTER -> {
          configMultiLighter()
          setAdapter()
        }
      }
    }
  }

  private fun configMultiLighter() {
    setNotesBackgroundColor(R.color.neutral_white)
    TextViewCompat.setTextAppearance(binding.tvTitle, com.dalbenia.component.R.style.notesTitle)
  }

  private fun configMulti() {
    setNotesBackgroundColor(R.color.neutral_cultured_02)
    TextViewCompat.setTextAppearance(binding.tvTitle, com.dalbenia.component.R.style.notesTitle)
  }

  private fun resetViewVisibility() {
    binding.tvDescription.visibility = View.GONE
    binding.rvNotesList.visibility = View.GONE
  }

  /**
   * Builds a new adapter on each call, so it uses the dataSet stored at the moment the style is
   * applied.
   */
  private fun setAdapter() {
    notesAdapter = NotesAdapter(context, dataSet ?: emptyArray())
    binding.rvNotesList.apply {
      visibility = View.VISIBLE
      adapter = notesAdapter
      layoutManager = LinearLayoutManager(context)
    }
  }

  private fun setNotesBackgroundColor(@ColorRes resColor: Int) {
    binding.clNotesParent.setBackgroundColor(
      ContextCompat.getColor(
        context,
        resColor
      )
    )
  }

  private fun setType(notesType: Int?) {
    // A null type leaves the icon unchanged; each of the four status types shows its drawable.
    notesType?.let {
      binding.notesIcon.apply {
        visibility = View.VISIBLE
        setImageResource(
          when (it) {
            NOTES_TYPE_SUCCESS -> com.dalbenia.component.R.drawable.ic_status_success
            NOTES_TYPE_INFO -> com.dalbenia.component.R.drawable.ic_status_info
            NOTES_TYPE_WARNING -> com.dalbenia.component.R.drawable.ic_status_warning
            NOTES_TYPE_DANGER -> com.dalbenia.component.R.drawable.ic_status_danger
            else -> {
              // no icon for NOTES_TYPE_NO_ICON or any unknown type
              visibility = View.GONE
              0
            }
          }
        )
      }
    }
  }

  /**
   * Redraws and re-measures the card after a visibility or appearance change.
   */
  private fun refreshView() {
    invalidate()
    requestLayout()
  }

  /**
   * Handle all setter here
   */

  private fun setTitle(title: String?) {
    binding.tvTitle.text = title
  }


  private fun setDescription(description: String?) {
    binding.tvDescription.text = description
  }


  /**
   * Stores the style and reapplies it, which rebuilds the list adapter for the multi-line styles.
   */
  private fun setNotesStyle(@NotesStyleIntDef notesStyle: Int) {
    this.mNotesStyle = notesStyle
    setStyle(notesStyle)
    refreshView()
  }


  private fun setNotesType(@NotesTypeIntDef type: Int) {
    this.mNotesType = type
    setType(type)
    refreshView()
  }

  /**
   * Replaces the stored array and notifies any existing adapter; new entries reach the list when a
   * multi-line style rebuilds the adapter.
   */
  private fun setDataList(dataset: List<String>) {
    this.dataSet = dataset.toTypedArray()
    notesAdapter?.notifyDataSetChanged()
  }

  /**
   * A null description or list keeps the current value. The list is stored before the style so
   * that setStyle builds its adapter from the new entries.
   */
  fun setNotes(notesData: NotesData) {
    setTitle(notesData.title)
    notesData.description?.let { setDescription(it) }
    notesData.dataSet?.let { setDataList(it) }
    setNotesType(notesData.notesType)
    setNotesStyle(notesData.notesStyle)
  }
}
