/*
 * A ConstraintLayout that inflates a titled checklist and shows its rows in a vertical
 * RecyclerView. At construction, layout attributes supply a title and entry strings, which become
 * text-only rows. Afterwards, setCheckList replaces the title and hands new rows to the same
 * adapter instead of building a new one.
 */
package com.dalbenia.component.checklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdalor.designsystem.util.getStyleableAttributeArray
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.dalbenia.component.R
import com.dalbenia.component.checklist.adapter.CheckListAdapter
import com.dalbenia.component.checklist.entity.ChecklistData
import com.dalbenia.component.checklist.entity.ChecklistRowData
import com.dalbenia.component.databinding.McbChecklistBinding

class MCBCheckList(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Null only until init finishes; setDataList depends on it being set so that it can refresh
     * the rows.
     */
    private var checklistAdapter: CheckListAdapter? = null
    private lateinit var checklistBinding: McbChecklistBinding

    private var mTitle: String? = null

    /**
     * Raw entries read from the entries attribute; setAdapter turns them into rows.
     */
    private var stringDataSet = arrayOf<CharSequence>()
    /**
     * Current rows, replaced by setAdapter from the entries and by setDataList with data from the
     * caller.
     */
    private var rowDataSet: List<ChecklistRowData> = listOf()

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        // Inflated and attached first, because setupAttrs and setAdapter both write into its
        // views.
        checklistBinding = McbChecklistBinding.inflate(LayoutInflater.from(context), this, true)
        setupAttrs(attrs)
        // When attributes exist, setupAttrs has already built the adapter, so this runs only
        // without attributes and yields an empty list.
        if (checklistAdapter == null) setAdapter()
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.MCBCheckListComponent, 0, 0)
            mTitle = typedArray.getStyleableAttributeString(
                R.styleable.MCBCheckListComponent_checklistTitle,
                ""
            )
            // A missing entries attribute falls back to an empty array, so the list starts with
            // zero rows.
            stringDataSet = typedArray.getStyleableAttributeArray(R.styleable.MCBCheckListComponent_android_entries)
                ?: arrayOf()

            try {
                checklistBinding.tvChecklistTitle.text = mTitle
                setAdapter()
            } finally {
                // Recycling in finally releases the styled attributes even if setting the title or
                // the adapter throws.
                typedArray.recycle()
            }
        }
    }

    private fun setAdapter() {
        // Each entry becomes a row with no icon; for example, the entries Eggs and Milk give two
        // rows with rowText "Eggs" and "Milk".
        rowDataSet = stringDataSet.map { ChecklistRowData(rowText = it.toString()) }
        checklistAdapter = CheckListAdapter(context = context, dataSet = rowDataSet)
        checklistBinding.rvCheckList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = checklistAdapter
        }
    }

    private fun setTitle(title: String) {
        checklistBinding.tvChecklistTitle.text = title
    }

    private fun setDataList(dataset: List<ChecklistRowData>) {
        rowDataSet = dataset
        // The adapter is created during init, even when no AttributeSet is given, so the
        // RecyclerView shows the new rows.
        checklistAdapter?.updateData(dataset)
    }

    /**
     * Sets the title first, then swaps the rows; the adapter keeps a reference to the caller's
     * list, not a copy.
     */
    public fun setCheckList(checklistData: ChecklistData) {
        setTitle(checklistData.title)
        setDataList(checklistData.dataSet)
    }
}
