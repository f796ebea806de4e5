/*
 * Fills a RecyclerView with payment batch rows taken from parallel lists and adds one footer row
 * after them. getItemCount and getItemViewType decide which positions are payment rows.
 * onCreateViewHolder wraps a new ComposeView in the matching holder. onBindViewHolder passes each
 * list's value at that position into the holder, which draws it with Compose.
 */
package com.dalbenia.smartapprove.payments.view.batch.list_view

import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentBatchRvItemType
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder

/**
 * Every list is read at the same position as batchOrders, so each must hold at least
 * batchOrders.size entries, or binding that row throws IndexOutOfBoundsException. onClick may be
 * null; rows still draw, but taps do nothing.
 */
class PbRvAdapter(
    private val batchOrders: List<BatchOrder>,
    private val executionDateList: List<String>,
    private val statusList: List<String>,
    private val isConfidentialList: List<Boolean>,
    private val customerBatchFileNameList: List<String>,
    private val totalTransactionsCountList: List<Int>,
    private val accountName: List<String>,
    private val currencyCode: List<String>,
    private val amount: List<String>,
    private val onClick: ((BatchOrder) -> Unit)?,
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the payment id, including the footer id, gets a
        // FooterViewHolder.
        return if (viewType == EnumPaymentBatchRvItemType.PAYMENT.id) {
            PaymentViewHolder(ComposeView(parent.context))
        } else {
            FooterViewHolder(ComposeView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            holder.bind(
                executionDateList[position],
                statusList[position],
                isConfidentialList[position],
                customerBatchFileNameList[position],
                totalTransactionsCountList[position],
                accountName[position],
                currencyCode[position],
                amount[position]
            ) {
                // The lambda captures this bind's position, so a tap reports the batch order that
                // was bound to this holder most recently.
                if (onClick != null) onClick.invoke(batchOrders[position])
            }
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three batch orders itemCount is 4, so positions 0 to 2 are payments and position 3
        // is the footer; with no orders there are no positions, so no footer is shown.
        if (position == itemCount - 1) {
            return EnumPaymentBatchRvItemType.FOOTER.id
        } else {
            return EnumPaymentBatchRvItemType.PAYMENT.id
        }
    }

    // One extra row for the end-of-list footer when there are items
    override fun getItemCount(): Int {
        return if (batchOrders.isEmpty()) 0 else batchOrders.size + 1
    }

    class PaymentViewHolder(private val composeView: ComposeView) : ViewHolder(composeView) {
        fun bind(
            executionDate: String,
            status: String,
            isConfidential: Boolean,
            customerBatchFileName: String,
            totalTransactionsCount: Int,
            accountName: String,
            currencyCode: String,
            amount: String,
            onClick: () -> Unit
        ) {
            // setContent replaces the holder's composition on every bind, so a recycled view shows
            // only the newest row's values.
            composeView.setContent {
                MaterialTheme {
                    Surface {
                        PaymentBatchRvItem(
                            modifier = Modifier,
                            executionDate = executionDate,
                            status = status,
                            isConfidential = isConfidential,
                            customerBatchFileName = customerBatchFileName,
                            totalTransactionsCount = totalTransactionsCount,
                            accountName = accountName,
                            currencyCode = currencyCode,
                            amount = amount,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }

    class FooterViewHolder(private val composeView: ComposeView) : ViewHolder(composeView) {
        fun bind() {
            // Unlike payment rows, the footer is not wrapped in MaterialTheme or Surface; its
            // colours and font come from the resources used in PbRvEndItem.
            composeView.setContent {
                PbRvEndItem()
            }
        }
    }
}
