/*
 * Draws a horizontal bar of equal-width text tabs, one for each string in items, and marks the tab
 * whose text equals currentlySelected. The caller owns the selection: a tap only reports the
 * tapped label through onClick, and the bar changes only when it is recomposed with a new
 * currentlySelected. When isEnabled is false, each tab is told so and a translucent layer of the
 * page colour is painted over the whole bar. The private previews render sample bars at a fixed
 * size inside PreviewHelper.
 */
package com.dalbenia.smartapprove.util.compose.widgets.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

/**
 * Labels also serve as identifiers. The shown string is the value passed to onClick and the value
 * compared with currentlySelected. A null onClick makes taps do nothing.
 */
@Composable
fun TabView(
    items: List<String>,
    currentlySelected: String,
    isEnabled: Boolean,
    onClick: ((identifier: String) -> Unit)?,
    modifier: Modifier = Modifier
){
    // A Box is used so that the dimming layer below can size itself to this bar with
    // matchParentSize.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.background_payments))
    ) {
        // Padding comes after the clip and background, so the 16 dp gaps at start, end and bottom
        // take the page colour and the rounded outline row sits inside them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.background_payments))
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row's outline colour shows behind the tabs, and the clip gives it 4 dp rounded
            // corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(color = colorResource(id = R.color.rect_outline)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                items.forEach {
                    // weight 1f splits the width evenly, so three tabs in a 360 dp preview get
                    // (360 - 32) / 3, about 109.3 dp each.
                    Box(modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(), contentAlignment = Alignment.Center) {
                        // Selection is plain string equality. Every tab with a duplicate matching
                        // label is selected, and no tab is selected if none matches. The click
                        // lambda captures this tab's label.
                        PaymentTabItemView(
                            text = it,
                            isSelected = it == currentlySelected,
                            isEnabled = isEnabled,
                            onClick = { onClick?.invoke(it) },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // Dim the whole tab bar while it is disabled
        if(!isEnabled) {
            // matchParentSize takes the Box's size after the tabs are measured, so the 70 percent
            // opaque layer covers the padding and the tabs without enlarging the bar.
            Box(modifier = Modifier
                .matchParentSize()
                .background(color = colorResource(id = R.color.background_payments).copy(alpha = .7f)))
        }
    }
}

/**
 * A 360 by 100 dp frame with an enabled bar where the middle tab is selected.
 */
@Preview(name = "NormalTab", showSystemUi = false, showBackground = false, widthDp = 360, heightDp = 100)
@Composable
private fun Preview1(){
    PreviewHelper {
        TabView(items = listOf("TAB 1", "TAB 2", "TAB 3"), currentlySelected = "TAB 2", isEnabled = true, onClick = {})
    }
}

/**
 * A disabled bar with a null onClick. This preview and the next differ only in showBackground.
 */
@Preview(name = "TabDisabledOff", showSystemUi = false, showBackground = false, widthDp = 360, heightDp = 100)
@Composable
private fun Preview2(){
    PreviewHelper {
        TabView(items = listOf("TAB 1", "TAB 2", "TAB 3"), currentlySelected = "TAB 2", isEnabled = false, onClick = null)
    }
}

@Preview(name = "TabDisabledOn", showSystemUi = false, showBackground = true, widthDp = 360, heightDp = 100)
@Composable
private fun Preview3(){
    PreviewHelper {
        TabView(items = listOf("TAB 1", "TAB 2", "TAB 3"), currentlySelected = "TAB 2", isEnabled = false, onClick = null)
    }
}

@Preview(name = "TabSelectedDisabledOff", showSystemUi = false, showBackground = false, widthDp = 360, heightDp = 100)
@Composable
private fun Preview4(){
    PreviewHelper {
        TabView(items = listOf("TAB 1", "TAB 2", "TAB 3"), currentlySelected = "TAB 2", isEnabled = false, onClick = null)
    }
}

@Preview(name = "TabSelectedDisabledOn", showSystemUi = false, showBackground = true, widthDp = 360, heightDp = 100)
@Composable
private fun Preview5(){
    PreviewHelper {
        TabView(items = listOf("TAB 1", "TAB 2", "TAB 3"), currentlySelected = "TAB 2", isEnabled = false, onClick = null)
    }
}
