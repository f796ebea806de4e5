/*
 * Displays a payment card with a front and a back face and flips between them on tap, with or
 * without a rotation animation. Text, icons and backgrounds come from XML attributes read once in
 * init, or through the public child views afterwards. Setting isLocked greys out the images and
 * shows the notch, and setting paymentCardSide swaps the visible face. A flip either toggles
 * paymentCardSide at once or runs a Y-axis rotation that swaps the face at the midpoint and
 * commits the new side when the animation ends. onMeasure caps the width and derives the height
 * from a fixed ratio, and a SavedState parcel carries the lock, flip and text state across
 * recreation.
 */
package com.galdalor.android.design.card

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.galdalor.android.design.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * Child views are inflated into this frame in init, and most of them are public so callers can
 * change texts and images after construction; the property setters below act directly on those
 * children.
 */
class PaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.paymentCardDefaultStyle,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * When true a tap flips the card; when false a tap calls clickListener instead. It is read
     * only at click time, so a change takes effect on the next tap.
     */
    var isFlippable = true
    /**
     * Locking sets a greyscale filter on all six image views, and unlocking sets a full-saturation
     * filter that leaves colours unchanged; either way the notch is visible only while locked. The
     * setter runs these steps on every assignment, even when the value does not change.
     */
    var isLocked = false
        set(value) {
            field = value
            if (field) {
                showDisabledCardUi()
            } else {
                unlockUI()
            }
            toggleNotchVisibilityAccordingToViewLockedState()
        }

    enum class PaymentCardSide { FRONT, BACK }

    /**
     * Assigning swaps which of frontView and backView is visible, with no animation. The animated
     * flip assigns it only when the animation ends, so while the card rotates it still holds the
     * side the flip started from.
     */
    var paymentCardSide: PaymentCardSide = PaymentCardSide.FRONT
        set(value) {
            field = value
            if (value == PaymentCardSide.FRONT) {
                showFrontSide()
            } else {
                showBackSide()
            }
        }

    /**
     * Flag indicating whether or not using animation while flipping the payment card by default flipping animation is used.
     * The default value is [true].
     */
    var useAnimation = true

    /**
     * Callback to be invoked when this payment card is clicked while it is not flippable.
     */
    var clickListener: (() -> Unit)? = null

    /**
     * Callback to be invoked when the flip animation has ended; it receives the side shown before the flip.
     */
    var flipListener: ((PaymentCardSide) -> Unit)? = null

    // Layout params applied to the card root on every measure pass
    private var layoutParams: FrameLayout.LayoutParams? = null

    // True while a flip animation runs; a tap then does not start a second one
    private var isFlipping = false

    /**
     * Root view that onMeasure sizes and the animated flip rotates.
     */
    private val paymentCardRoot: MaterialCardView
    val disabledImageView: ShapeableImageView
    val disabledTextView: MaterialTextView
    val backgroundImageView: ShapeableImageView
    val backSideBackgroundImageView: ShapeableImageView
    /**
     * Its visibility follows isLocked and its background follows notchBackground.
     */
    private val paymentCardNotchView: View
    val leftTopImageView: ShapeableImageView
    val rightTopImageView: ShapeableImageView
    val rightMiddleImageView: ShapeableImageView
    val rightBottomImageView: ShapeableImageView

    /**
     * A null value clears the notch background.
     */
    var notchBackground: Drawable? = null
        set(value) {
            field = value
            paymentCardNotchView.background = value
        }

    val cardCvvTextView: MaterialTextView
    val cardTypeTextView: MaterialTextView
    val cardPanTextView: MaterialTextView
    val cardHolderNameTextView: MaterialTextView
    val cardExpiryLabelTextView: MaterialTextView
    val cardExpiryTextView: MaterialTextView

    private val frontView: View
    private val backView: View

    /**
     * Every findViewById assignment must come before the attribute reads, because the
     * notchBackground, isLocked and paymentCardSide setters touch child views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.payment_card_view, this, true)

        paymentCardRoot = findViewById(R.id.payment_card_root)
        disabledImageView = findViewById(R.id.payment_card_disabled_image_view)
        disabledTextView = findViewById(R.id.payment_card_disabled_text_view)
        backgroundImageView = findViewById(R.id.background_image_view)
        backSideBackgroundImageView = findViewById(R.id.back_side_background_image_view)
        paymentCardNotchView = findViewById(R.id.payment_card_lock_holder)
        // Registered on the whole view, so a tap anywhere on it either flips the card or is
        // forwarded to clickListener.
        setOnClickListener {
            if (isFlippable) flipCard() else clickListener?.invoke()
        }

        leftTopImageView = findViewById(R.id.left_top_image_view)
        rightTopImageView = findViewById(R.id.right_top_image_view)
        rightMiddleImageView = findViewById(R.id.right_middle_image_view)
        rightBottomImageView = findViewById(R.id.right_bottom_image_view)

        cardCvvTextView = findViewById(R.id.card_cvv_text_view)
        cardTypeTextView = findViewById(R.id.card_type_text_view)
        cardPanTextView = findViewById(R.id.card_pan_text_view)
        cardHolderNameTextView = findViewById(R.id.card_holder_text_view)
        cardExpiryLabelTextView = findViewById(R.id.card_expiry_label_text_view)
        cardExpiryTextView = findViewById(R.id.card_expiry_text_view)

        frontView = findViewById(R.id.payment_card_front_view)
        backView = findViewById(R.id.payment_card_back_view)

        // Values come from the XML attributes, falling back to the style referenced by defStyle
        // and then the theme.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentCardView,
            defStyle, 0
        ).apply {
            try {
                // Each drawable and string is applied only when present, so an unset attribute
                // keeps whatever the inflated layout already shows.
                getDrawable(R.styleable.PaymentCardView_backgroundImage)?.let { backgroundDrawable ->
                    backgroundImageView.setImageDrawable(backgroundDrawable)
                }

                getDrawable(R.styleable.PaymentCardView_backSideBackgroundImage)?.let { backgroundDrawable ->
                    backSideBackgroundImageView.setImageDrawable(backgroundDrawable)
                }

                getDrawable(R.styleable.PaymentCardView_disableIcon)?.let { drawable ->
                    disabledImageView.setImageDrawable(drawable)
                }

                getDrawable(R.styleable.PaymentCardView_leftTopIcon)?.let { drawable ->
                    leftTopImageView.setImageDrawable(drawable)
                }

                getDrawable(R.styleable.PaymentCardView_rightTopIcon)?.let { drawable ->
                    rightTopImageView.setImageDrawable(drawable)
                }

                getDrawable(R.styleable.PaymentCardView_rightMiddleIcon)?.let { drawable ->
                    rightMiddleImageView.setImageDrawable(drawable)
                }

                getDrawable(R.styleable.PaymentCardView_rightBottomIcon)?.let { drawable ->
                    rightBottomImageView.setImageDrawable(drawable)
                }

                getDrawable(R.styleable.PaymentCardView_notchBackground)?.let { notchBackground ->
                    this@PaymentCardView.notchBackground = notchBackground
                }

                getString(R.styleable.PaymentCardView_cardPan)?.let { pan ->
                    cardPanTextView.text = pan
                }
                getString(R.styleable.PaymentCardView_cardHolderName)?.let { holderName ->
                    cardHolderNameTextView.text = holderName
                }
                getString(R.styleable.PaymentCardView_cardExpiryLabel)?.let { expiryLabel ->
                    cardExpiryLabelTextView.text = expiryLabel
                }
                getString(R.styleable.PaymentCardView_cardExpiry)?.let { expiry ->
                    cardExpiryTextView.text = expiry
                }
                getString(R.styleable.PaymentCardView_cardCvv)?.let { cvv ->
                    cardCvvTextView.text = cvv
                }
                getString(R.styleable.PaymentCardView_disableText)?.let { text ->
                    disabledTextView.text = text
                }
                getString(R.styleable.PaymentCardView_cardType)?.let { cardType ->
                    cardTypeTextView.text = cardType
                }

                isFlippable = getBoolean(R.styleable.PaymentCardView_isFlippable, true)
                // Assigning isLocked here always runs its setter, so false still applies the
                // full-saturation filter and hides the notch.
                isLocked = getBoolean(R.styleable.PaymentCardView_isLocked, false)
                useAnimation = getBoolean(R.styleable.PaymentCardView_useAnimation, true)

                getInteger(
                    R.styleable.PaymentCardView_paymentCardSide,
                    PaymentCardSide.FRONT.ordinal
                ).let {
                    // The integer indexes values(): 0 gives FRONT and 1 gives BACK; any other
                    // value falls outside the array and throws.
                    paymentCardSide = PaymentCardSide.values()[it]
                }
            } finally {
                // The TypedArray is recycled even if one of the reads above throws.
                recycle()
            }
        }
    }

    private fun showDisabledCardUi() {
        // Saturation 0 turns every pixel grey; one filter instance is shared by all six image
        // views.
        ColorMatrix().apply {
            setSaturation(0f)
        }.let { colorMatrix ->
            ColorMatrixColorFilter(colorMatrix).let { colorFilter ->

                backgroundImageView.colorFilter = colorFilter
                leftTopImageView.colorFilter = colorFilter
                rightTopImageView.colorFilter = colorFilter
                rightMiddleImageView.colorFilter = colorFilter
                rightBottomImageView.colorFilter = colorFilter
                backSideBackgroundImageView.colorFilter = colorFilter
            }
        }
    }

    private fun toggleNotchVisibilityAccordingToViewLockedState() {
        // Depends only on isLocked, not on which side is showing.
        paymentCardNotchView.apply { visibility = if (isLocked) VISIBLE else GONE }
    }

    private fun showBackSide() {
        backView.isVisible = true
        frontView.isVisible = false
    }

    private fun showFrontSide() {
        frontView.isVisible = true
        backView.isVisible = false
    }

    /**
     * Flip the card and (depending on the animated flag value) perform the flipping animation, from front to back
     * value or vice versa.
     */
    private fun flipCard() {
        // isFlipping is set in onAnimationStart, which runs during start(), so taps made while an
        // animation runs are ignored.
        if (isFlipping) return
        if (useAnimation) {
            // The front rests at 0 degrees and the back at -180, so a flip from FRONT animates 0
            // to -180 and a flip from BACK animates -180 to 0.
            val start = when (paymentCardSide) {
                PaymentCardSide.FRONT -> 0f
                PaymentCardSide.BACK -> -180f
            }
            val end = when (paymentCardSide) {
                PaymentCardSide.FRONT -> -180f
                PaymentCardSide.BACK -> 0f
            }
            flipCardWithAnimation(start, end, paymentCardSide)
        } else {
            // Without animation the side flips at once and the notch visibility is refreshed.
            flipCardWithoutAnimation()
            toggleNotchVisibilityAccordingToViewLockedState()
        }
    }

    private fun flipCardWithoutAnimation() {
        // Goes through the paymentCardSide setter, so the visible face changes immediately.
        paymentCardSide = if (paymentCardSide == PaymentCardSide.BACK) {
            PaymentCardSide.FRONT
        } else {
            PaymentCardSide.BACK
        }
    }

    private fun flipCardWithAnimation(rotationFrom: Float, rotationTo: Float, side: PaymentCardSide) {
        ObjectAnimator
            .ofFloat(paymentCardRoot, View.ROTATION_Y, rotationFrom, rotationTo)
            .apply {
                duration = ANIMATION_DURATION
                // The camera distance is scaled by screen density, so the perspective of the
                // rotation has a similar depth on screens of different density.
                paymentCardRoot.cameraDistance = context.resources.displayMetrics.density * 8000
                addUpdateListener {
                    // At -90 degrees the card is edge-on, so the face is swapped there. Toward the
                    // back, scaleX -1 mirrors the root so the back face, seen at -180, still reads
                    // left to right; toward the front the scale returns to 1. These checks run on
                    // every frame past the midpoint and reapply the same values.
                    if (side == PaymentCardSide.FRONT && it.animatedValue as Float <= -90f) {
                        showCardSide(PaymentCardSide.BACK)
                        paymentCardRoot.scaleX = REVERSE_SCALE
                    }
                    if (side == PaymentCardSide.BACK && it.animatedValue as Float >= -90f) {
                        showCardSide(PaymentCardSide.FRONT)
                        paymentCardRoot.scaleX = DEFAULT_SCALE
                    }
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Elevation is zero during the rotation and restored in onAnimationEnd.
                        paymentCardRoot.elevation = 0f
                        isFlipping = true
                        // The scale matches the face the card rests on: the back rests at -180
                        // degrees with scaleX -1, the front at 0 with scaleX 1.
                        if (side == PaymentCardSide.FRONT) {
                            paymentCardRoot.scaleX = DEFAULT_SCALE
                        } else {
                            paymentCardRoot.scaleX = REVERSE_SCALE
                        }
                    }

                    // The order matters. flipListener receives the side from before the flip, then
                    // flipCardWithoutAnimation commits the new side, and isFlipping is cleared
                    // last so taps are accepted again. The root keeps its final rotation, 0 or
                    // -180, which is where the next flip starts.
                    override fun onAnimationEnd(animation: Animator) {
                        paymentCardRoot.elevation =
                            resources.getDimension(R.dimen.cardview_default_elevation)
                        flipListener?.invoke(paymentCardSide)
                        flipCardWithoutAnimation()
                        isFlipping = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }.start()
    }

    /**
     * Only the front branch refreshes the notch visibility; showing the back leaves the notch as
     * it was.
     */
    private fun showCardSide(cardSide: PaymentCardSide) {
        if (cardSide == PaymentCardSide.FRONT) {
            showFrontSide()
            toggleNotchVisibilityAccordingToViewLockedState()
        } else {
            showBackSide()
        }
    }

    /**
     * Example: with a 1080 px width spec and the card-width dimension resolving to 1000 px, the
     * width is min(1080, 1000) = 1000 and the height is (1000 * 0.617).toInt() = 617.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // limit the width to the payment card width dimension and keep the card's height-to-width ratio

        val suggestedWidth = Math.min(
            MeasureSpec.getSize(widthMeasureSpec),
            resources.getDimension(R.dimen.bds_payment_card_width).toInt()
        )
        val suggestedHeight = (suggestedWidth * CARD_HEIGHT_TO_WIDTH_RATIO).toInt()

        // The params object is created once and then updated on every pass with the new size.
        if (layoutParams == null) {
            // Inside this class, layoutParams names this private field, which hides the view's own
            // layoutParams property. The field is applied only to paymentCardRoot, centred in this
            // frame.
            layoutParams = LayoutParams(suggestedWidth, suggestedHeight)
        }

        layoutParams?.width = suggestedWidth
        layoutParams?.height = suggestedHeight
        layoutParams?.gravity = Gravity.CENTER

        // Reassigning the params on each pass keeps the root at the size computed in this pass.
        paymentCardRoot.layoutParams = layoutParams

        // The computed height is passed in place of the incoming height spec.
        super.onMeasure(widthMeasureSpec, suggestedHeight)
    }

    private fun unlockUI() {
        ColorMatrix().apply {
            // Saturation 1 leaves colours unchanged, which undoes the greyscale set by
            // showDisabledCardUi.
            setSaturation(1f)
        }.let { colorMatrix ->
            ColorMatrixColorFilter(colorMatrix).let { colorFilter ->
                backgroundImageView.colorFilter = colorFilter
                leftTopImageView.colorFilter = colorFilter
                rightTopImageView.colorFilter = colorFilter
                rightMiddleImageView.colorFilter = colorFilter
                rightBottomImageView.colorFilter = colorFilter
                backSideBackgroundImageView.colorFilter = colorFilter
            }
        }
    }

    /** INSTANCE STATE SAVE  */
    override fun onSaveInstanceState(): Parcelable? {
        // BaseSavedState needs a non-null parent state; when there is none, nothing from this view
        // is saved.
        val superState = super.onSaveInstanceState() ?: return null
        val savedState =
            SavedState(superState)
        savedState.isLocked = this.isLocked
        savedState.isFlippable = this.isFlippable

        // Text is saved as plain strings, so spans or styling on the text views are not kept.
        savedState.cardHolderName = this.cardHolderNameTextView.text.toString()
        savedState.cardPan = this.cardPanTextView.text.toString()
        savedState.cardExpiryLabel = this.cardExpiryLabelTextView.text.toString()
        savedState.cardExpiry = this.cardExpiryTextView.text.toString()
        savedState.cardCvv = this.cardCvvTextView.text.toString()
        savedState.cardType = this.cardTypeTextView.text.toString()
        savedState.disabledText = this.disabledTextView.text.toString()
        savedState.paymentCardSide = this.paymentCardSide

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type gives null here, and every ?. below then skips its assignment.
        val savedState = state as? SavedState

        super.onRestoreInstanceState(savedState?.superState)

        // isLocked runs its setter, which reapplies the colour filter and the notch visibility.
        savedState?.isFlippable?.let { this.isFlippable = it }
        savedState?.isLocked?.let { this.isLocked = it }

        savedState?.cardHolderName?.let { this.cardHolderNameTextView.text = it }
        savedState?.cardPan?.let { this.cardPanTextView.text = it }
        savedState?.cardExpiryLabel?.let { this.cardExpiryLabelTextView.text = it }
        savedState?.cardExpiry?.let { this.cardExpiryTextView.text = it }
        savedState?.cardCvv?.let { this.cardCvvTextView.text = it }
        savedState?.cardType?.let { this.cardTypeTextView.text = it }
        savedState?.disabledText?.let { this.disabledTextView.text = it }
        // The setter already swaps the faces; showCardSide also refreshes the notch when the
        // restored side is FRONT.
        savedState?.paymentCardSide?.let {
            this.paymentCardSide = it
            showCardSide(it)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 500L
        private const val DEFAULT_SCALE = 1.0f
        private const val REVERSE_SCALE = -1.0f
        /**
         * onMeasure multiplies the width by this ratio to get the height.
         */
        private const val CARD_HEIGHT_TO_WIDTH_RATIO = 0.617f
    }

    /**
     * The fields are nullable, but onSaveInstanceState fills every one of them before the state is
     * written.
     */
    private class SavedState : BaseSavedState {

        var isLocked: Boolean? = null
        var isFlippable: Boolean? = null
        var cardHolderName: String? = null
        var cardPan: String? = null
        var cardExpiryLabel: String? = null
        var cardExpiry: String? = null
        var cardCvv: String? = null
        var cardType: String? = null
        var disabledText: String? = null
        var paymentCardSide: PaymentCardSide? = null

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must follow the exact order of writeToParcel. The Boolean casts rely on non-null
         * values having been written. A missing side name falls back to FRONT, and an unknown name
         * makes valueOf throw.
         */
        constructor(`in`: Parcel) : super(`in`) {
            isLocked = `in`.readSerializable() as Boolean
            isFlippable = `in`.readSerializable() as Boolean

            cardHolderName = `in`.readString()
            cardPan = `in`.readString()
            cardExpiryLabel = `in`.readString()
            cardExpiry = `in`.readString()
            cardCvv = `in`.readString()
            cardType = `in`.readString()
            disabledText = `in`.readString()
            paymentCardSide = `in`.readString()?.let {
                PaymentCardSide.valueOf(it)
            } ?: PaymentCardSide.FRONT
        }

        /**
         * Writes come after the parent state, in the order the Parcel constructor reads them back.
         * The side is stored by enum name, not by ordinal.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeSerializable(isLocked)
            dest.writeSerializable(isFlippable)

            dest.writeString(cardHolderName)
            dest.writeString(cardPan)
            dest.writeString(cardExpiryLabel)
            dest.writeString(cardExpiry)
            dest.writeString(cardCvv)
            dest.writeString(cardType)
            dest.writeString(disabledText)
            dest.writeString(paymentCardSide?.name)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
