/*
 * Renders the details screen for one batch payment order with Jetpack Compose: a fixed top app
 * bar, a scrolling body chosen by the state (empty for null, a retry view for BodsRetry, the full
 * details otherwise) and, in transaction view, a bottom bar with approve and reject buttons.
 * Button clicks do not call the callbacks directly. They set one of two remembered flags, and
 * while a flag is true a confirmation dialog is shown. Its positive button clears the flag and
 * passes the batch id to the matching callback. The previews at the end render each state with the
 * progress and transaction-view flags varied.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import android.app.Dialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.enums.payments.batch.PbPurposeEnum
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetailsState
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsData
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsRetry
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentAuthType
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.bottom.PbdBottomView
import com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center.PbdCenterView
import com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.top.PbdTopView
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbHelper
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.McbTopAppBar
import com.dalbenia.smartapprove.util.compose.widgets.RetryView
import com.dalbenia.smartapprove.util.date.DateHelper

/**
 * View for Payment Batch Details screen.
 * Shows the details of the given batch order.
 *
 * @param batchOrderDetailsState Wrapper for API call state.
 * @param isProgress Flag that disables approve and reject buttons while in progress.
 * @param modifier To customise modifier at root level.
 * @param onBack Callback for back button press.
 * @param onRetryClick Callback on retry button click.
 * @param isTransactionView Flag indicates whether the view shows approve and reject buttons.
 * @param onPrimaryButtonClick Callback to be invoked when the approval is confirmed.
 * @param onSecondaryButtonClick Callback to be invoked when the rejection is confirmed.
 */
@Composable
fun PbdView(
    batchOrderDetailsState: BatchOrderDetailsState?,
    isProgress: Boolean,
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    isTransactionView: Boolean,
    onPrimaryButtonClick: ((String) -> Unit)? = null,
    onSecondaryButtonClick: ((String) -> Unit)? = null,
) {

    // These two flags are the only local state. They are remembered so they survive recomposition.
    // The bottom buttons set them to true, and either listener of the matching dialog sets them
    // back to false.
    val showApproveConfirmationDialog = remember { mutableStateOf(false) }
    val showRejectConfirmationDialog = remember { mutableStateOf(false) }

    // The outer Box holds both the screen column and the blocks that show the dialogs, so the
    // dialogs depend on the same flags whatever the body shows.
    Box(modifier.fillMaxSize()) {

        Column(Modifier.fillMaxSize()) {

            // The app bar sits outside the scrolling area, so it stays visible. With no onBack the
            // back click does nothing.
            McbTopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = stringResource(R.string.payment_batch_details_appbar_title),
                onBackClick = { onBack?.invoke() }
            )

            // weight(1F) gives this column all the height left under the app bar, which puts the
            // optional bottom bar at the bottom of the screen.
            Column(
                Modifier
                    .weight(1F)
                    .fillMaxWidth()
            ) {

                // This column is also weighted, so it fills only the space above PbdBottomView. It
                // is the only part that scrolls, which keeps the buttons visible however long the
                // details are.
                Column(
                    Modifier
                        .weight(1F)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {

                    when (batchOrderDetailsState) {

                        // A null state draws an empty body. The bottom buttons also stay disabled,
                        // because enabling them requires BodsData.
                        null -> {}

                        BodsRetry -> {

                            // Centres the retry view in the body. A retry click is forwarded to
                            // onRetryClick when one is given.
                            Box(
                                modifier = Modifier
                                    .weight(1F)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {

                                RetryView(
                                    onRetryClick = { onRetryClick?.invoke() }
                                )
                            }
                        }

                        else -> {

                            // The else branch assumes every state that is neither null nor
                            // BodsRetry is BodsData. Any other subtype of BatchOrderDetailsState
                            // would need its own branch, or this cast throws.
                            val batchOrderDetails = (batchOrderDetailsState as BodsData).batchOrderDetails

                            // The execution date is read with the pattern yyyy-MM-dd and shown as
                            // MMM dd, yyyy. Confidentiality is worked out from the batch type, the
                            // same way as for the centre view below.
                            PbdTopView(
                                status = batchOrderDetails.status,
                                0,
                                0,
                                isConfidential = PbHelper.isConfidential(batchOrderDetails.type),
                                customerBatchFileName = batchOrderDetails.additions.customerBatchFileName,
                                totalTransactionsCount = batchOrderDetails.totalTransactionsCount,
                                executionDate = DateHelper.getConvertedFormattedDate(
                                    inputDateString = batchOrderDetails.requestedExecutionDate,
                                    inputDateFormat = "yyyy-MM-dd",
                                    outputDateFormat = "MMM dd, yyyy"
                                ).toString(),
                                currencyCode = batchOrderDetails.totalInstructedAmount.currencyCode,
                                amount = UtilsPayments.getUserReadableAmount(
                                    batchOrderDetails.totalInstructedAmount.amount
                                ),
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                            )

                            // The account name and identification are passed as account1 and
                            // account2. The upload timestamp is formatted with the same
                            // date-and-time pattern as the approval log entries.
                            PbdCenterView(
                                account1 = batchOrderDetails.account.name,
                                account2 = batchOrderDetails.account.identification.identification,
                                isConfidential = PbHelper.isConfidential(batchOrderDetails.type),
                                purpose = PbPurposeEnum
                                    .get(batchOrderDetails.additions.purposeCode)
                                    ?.run {
                                        // stringResource can be called here because run is inline,
                                        // so this call stays inside the composable scope. A
                                        // purpose code that PbPurposeEnum.get does not match gives
                                        // null, and the purpose falls back to an empty string.
                                        stringResource(stringResId)
                                    } ?: "",
                                uploadedBy = batchOrderDetails.userFullName,
                                uploadDate = UtilsPayments.getPaymentsParsedDate(
                                    batchOrderDetails.uploadCompletedAt,
                                    "MMM dd, yyyy 'at' hh:mm:ss aa"
                                ),
                                approvalLogs = batchOrderDetails.approval.records.filter {
                                    // A record enters the approval log only if it has a non-empty
                                    // user name, a status equal to the name of APPROVED or
                                    // REJECTED, and a non-empty creation time. Any other status is
                                    // dropped.
                                    it.userFullName.isNotEmpty() &&
                                            (it.status == PaymentAuthType.APPROVED.name || it.status == PaymentAuthType.REJECTED.name) &&
                                            it.createdAt.isNotEmpty()
                                }.map {
                                    // Turns the creation time into the display format. An entry
                                    // shows the user name, a localized approved or rejected
                                    // suffix, and this time.
                                    val actionTime = UtilsPayments.getPaymentsParsedDate(
                                        it.createdAt,
                                        "MMM dd, yyyy 'at' hh:mm:ss aa"
                                    )
                                    // If the formatted time comes back empty, the record maps to
                                    // null and filterNotNull removes it. For example, with three
                                    // records (approved with a usable time, pending, and rejected
                                    // whose time formats to an empty string), only the first
                                    // record is shown.
                                    if (actionTime.isNotEmpty()) {
                                        Pair(
                                            first = "${it.userFullName} ${stringResource(
                                                if (it.status == PaymentAuthType.APPROVED.name) R.string.payment_batch_details_approval_log_approved
                                                else R.string.payment_batch_details_approval_log_rejected
                                            )}",
                                            second = actionTime
                                        )
                                    } else {
                                        null
                                    }
                                }.filterNotNull(),
                                comments = batchOrderDetails.approval.records.filter {
                                    // Comments are taken from all records, whatever their status.
                                    // So a record with a comment can appear both in the approval
                                    // log and here.
                                    it.comment.isNotEmpty() && it.userFullName.isNotEmpty()
                                }.map {
                                    // first is the comment text. second is the localized
                                    // "commented by" label followed by the user's name.
                                    Pair(
                                        first = it.comment,
                                        second = "${stringResource(R.string.payment_batch_details_commented_by)} ${it.userFullName}"
                                    )
                                },

                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(top = 24.dp)
                            )
                        }
                    }
                }

                // Both buttons are enabled only when details are loaded and no action is in
                // progress. With BodsRetry, null or isProgress true they are disabled. The
                // BodsData casts in the dialog listeners below depend on this rule.
                if (isTransactionView) {

                    // The clicks only raise the confirmation flags. The approve and reject
                    // callbacks run later, from the dialogs' positive buttons.
                    PbdBottomView(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        isPrimaryButtonEnabled = batchOrderDetailsState is BodsData && !isProgress,
                        isSecondaryButtonEnabled = batchOrderDetailsState is BodsData && !isProgress,
                        onPrimaryButtonClick = {
                            showApproveConfirmationDialog.value = true
                        },
                        onSecondaryButtonClick = {
                            showRejectConfirmationDialog.value = true
                        }
                    )
                }
            }
        }

        // The dialog is requested while the flag is true. LocalContext supplies the Android
        // context that MCBSAAlertDialogData needs.
        if (showApproveConfirmationDialog.value) {

            // The positive listener clears the flag before calling onPrimaryButtonClick with the
            // batch id. Cancel only clears the flag.
            MCBSAAlertDialog().show(
                MCBSAAlertDialogData(
                    context = LocalContext.current,
                    title = R.string.text_approve_payment_question,
                    message = R.string.text_approve_payment_confirmation,
                    positiveButtonText = R.string.text_approve,
                    negativeButtonText = R.string.text_cancel,
                    positiveButtonListener = { dialog: Dialog ->
                        showApproveConfirmationDialog.value = false
                        onPrimaryButtonClick?.invoke((batchOrderDetailsState as BodsData).batchOrderDetails.id)
                    },
                    negativeButtonListener = { dialog: Dialog ->
                        showApproveConfirmationDialog.value = false
                    },
                    isCancelable = true
                )
            )
        }

        // Mirrors the approve dialog for rejection. Its positive button passes the batch id to
        // onSecondaryButtonClick, and "not now" only clears the flag.
        if (showRejectConfirmationDialog.value) {

            MCBSAAlertDialog().show(
                MCBSAAlertDialogData(
                    context = LocalContext.current,
                    title = R.string.text_reject_payment_question,
                    message = R.string.text_reject_payment_confirmation,
                    positiveButtonText = R.string.text_reject,
                    negativeButtonText = R.string.text_not_now,
                    positiveButtonListener = { dialog: Dialog ->
                        showRejectConfirmationDialog.value = false
                        onSecondaryButtonClick?.invoke((batchOrderDetailsState as BodsData).batchOrderDetails.id)
                    },
                    negativeButtonListener = { dialog: Dialog ->
                        showRejectConfirmationDialog.value = false
                    },
                    isCancelable = true
                )
            )
        }
    }
}

/**
 * Shows the null state: an empty body under the app bar, with no bottom bar.
 */
@Preview
@Composable
private fun Preview1() {
    PreviewHelper {
        PbdView(
            batchOrderDetailsState = null,
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Shows the retry view, with no bottom bar because isTransactionView is false.
 */
@Preview
@Composable
private fun Preview2() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsRetry,
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Shows the loaded details from sampleBatchOrderDetails without the approve and reject buttons.
 */
@Preview
@Composable
private fun Preview3() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Shows the loaded details with both buttons enabled, since the state is BodsData and nothing is
 * in progress.
 */
@Preview
@Composable
private fun Preview4() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = true
        )
    }
}

/**
 * With isProgress true the buttons are drawn but disabled, even though the details are loaded.
 */
@Preview
@Composable
private fun Preview5() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = true,
            isTransactionView = true
        )
    }
}

/**
 * Passes the same arguments as Preview4.
 */
@Preview
@Composable
private fun Preview6() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = true
        )
    }
}

/**
 * Preview11 through Preview66 repeat the arguments of Preview1 through Preview6 in order. This one
 * shows the null state.
 */
@Preview
@Composable
private fun Preview11() {
    PreviewHelper {
        PbdView(
            batchOrderDetailsState = null,
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Same retry-state arguments as Preview2.
 */
@Preview
@Composable
private fun Preview22() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsRetry,
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Same arguments as Preview3: loaded details without buttons.
 */
@Preview
@Composable
private fun Preview33() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = false
        )
    }
}

/**
 * Same arguments as Preview4: loaded details with enabled buttons.
 */
@Preview
@Composable
private fun Preview44() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = true
        )
    }
}

/**
 * Same arguments as Preview5: buttons disabled while in progress.
 */
@Preview
@Composable
private fun Preview55() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = true,
            isTransactionView = true
        )
    }
}

/**
 * Same arguments as Preview6 and Preview4.
 */
@Preview
@Composable
private fun Preview66() {
    PreviewHelper {

        PbdView(
            batchOrderDetailsState = BodsData(
                sampleBatchOrderDetails()
            ),
            isProgress = false,
            isTransactionView = true
        )
    }
}
