/*
 * Builds an error panel and puts it into a holder chosen by the caller, replacing whatever the
 * holder showed before. show inflates a fresh binding on every call, so every view starts from the
 * layout's defaults. The optional image, subtitle and action parts are then shown or hidden
 * depending on whether their arguments are null. hide takes the panel out again by looking it up
 * by id.
 */
package com.dalbenia.smartapprove.util.components.hero_error

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.LayoutComponentHeroErrorBinding

object HeroErrorHelper {
    fun show(
        heroErrorHolderLayout: ViewGroup,
        title: String,
        subTitle: String? = null,
        @DrawableRes
        image: Int? = null,
        actionText: String? = null,
        @DrawableRes
        actionImage: Int? = null,
        onActionClick: (() -> Unit)? = null,
    ) {

        val layoutBinding = LayoutComponentHeroErrorBinding.inflate(
            LayoutInflater.from(heroErrorHolderLayout.context)
        )

        // Hero error style
        layoutBinding.apply {
            // Texts
            textView.text = title

            if (image == null) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(image)
            }

            if (subTitle == null) {
                subTextView.visibility = View.GONE
            } else {
                subTextView.visibility = View.VISIBLE
                subTextView.text = subTitle
            }

            // The listener is set even when no action is shown; with a null onActionClick a tap
            // does nothing.
            actionLayout.setOnClickListener {
                onActionClick?.invoke()
            }
            // The margin view is hidden as soon as either the action text or the action image is
            // missing, and nothing here makes it visible, so it keeps its layout default only when
            // both are given.
            if (actionText == null) {
                actionTextView.visibility = View.GONE
                actionMarginLayout.visibility = View.GONE
            } else {
                actionTextView.visibility = View.VISIBLE
                actionTextView.text = actionText
            }

            if (actionImage == null) {
                actionImageView.visibility = View.GONE
                actionMarginLayout.visibility = View.GONE
            } else {
                actionImageView.visibility = View.VISIBLE
                actionImageView.setImageResource(actionImage)
            }

            // E.g. actionText "Retry" with no actionImage shows the row with text only, while both
            // null hide the whole action row.
            actionLayout.visibility = if (actionText == null && actionImage == null) View.GONE else View.VISIBLE
        }

        heroErrorHolderLayout.apply {
            removeAllViews()
            addView(layoutBinding.root)
        }
    }


    fun hide(heroErrorHolderLayout: ViewGroup) {
        try {
            // Removes the view with id hero_error_parent_layout found under the holder, leaving
            // other children alone; if none is found nothing changes, and any exception is
            // ignored.
            heroErrorHolderLayout.findViewById<ConstraintLayout>(
                R.id.hero_error_parent_layout
            )?.also { layout ->
                heroErrorHolderLayout.removeView(layout)
            }

        } catch (_: Exception) {
        }
    }

}
