/*
 * Shows a product number split into chunks joined by a separator. The constructor reads style
 * attributes into one format spec for each ProductNumberAttribute, along with the separator and
 * the chosen attribute, and then formats the current text. setFormattedText applies the default
 * fixed chunk size when no attribute is set and otherwise hands off to productNumberFormatter.
 * Plain setText calls are not formatted.
 */
package com.galdalor.android.design.product_number

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import com.galdalor.android.design.R
import com.google.android.material.textview.MaterialTextView

class ProductNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = R.attr.productNumberTextViewStyle
) : MaterialTextView(
    context,
    attrs,
    defStyle,
    0
) {

    /**
     * Adding a spec whose attribute is already present removes the old one first. Each attribute
     * therefore keeps one spec, the newest wins, and it moves to the end of the iteration order.
     */
    val productNumberFormatSpecs: LinkedHashSet<ProductNumberFormatSpec> = object : LinkedHashSet<ProductNumberFormatSpec>() {
        override fun add(element: ProductNumberFormatSpec): Boolean {
            if (contains(element)) remove(element)
            return super.add(element)
        }
    }

    @VisibleForTesting
    var defaultChunkSize: Int = resources.getInteger(R.integer.product_number_default_format_chunk_size)

    @VisibleForTesting
    var chunkedNumberSeparator: String = resources.getString(R.string.product_number_default_separator)

    /**
     * @see[ProductNumberAttribute.IBAN]
     */
    var productNumberAttribute: ProductNumberAttribute? = null

    @VisibleForTesting
    var productNumberFormatter: ProductNumberFormatter = object : ProductNumberFormatter {
        override fun format(
            productNumberAttribute: ProductNumberAttribute,
            productNumber: CharSequence
        ): CharSequence {
            // first throws NoSuchElementException when no spec has this attribute. init adds a
            // spec for each of the four attributes, so this happens only if the public set is
            // changed afterwards.
            return productNumberFormatSpecs.first { it.productNumberAttribute == productNumberAttribute }.run {
                // A chunkSizes array wins over chunkSize, and the return exits format directly.
                // With a space separator, 1234567890 with chunkSizes 4,2 gives 1234 56 7890,
                // because characters beyond the array form one last chunk. With chunkSize 4 it
                // gives 1234 5678 90.
                chunkSizes?.let { chunkSizes ->
                    return productNumber.formatProductNumber(
                        chunkSizes = chunkSizes,
                        separator = chunkedNumberSeparator
                    )
                } ?: productNumber.formatProductNumber(
                    chunkSize = chunkSize,
                    separator = chunkedNumberSeparator
                )
            }
        }
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProductNumberTextView, defStyle, 0).run {
            try {
                // This must be read before the specs, since each per-attribute chunk size falls
                // back to it.
                defaultChunkSize = getInteger(
                    R.styleable.ProductNumberTextView_defaultChunkSize,
                    defaultChunkSize
                )
                // chunkSizes stays null when the array attribute is not set, which sends
                // formatting to the fixed chunkSize.
                productNumberFormatSpecs.add(
                    ProductNumberFormatSpec(
                        productNumberAttribute = ProductNumberAttribute.IBAN,
                        chunkSize = getInteger(
                            R.styleable.ProductNumberTextView_ibanChunkSize,
                            defaultChunkSize
                        ),
                        chunkSizes = getIntegerArray(R.styleable.ProductNumberTextView_ibanChunkSizes)
                    )
                )
                productNumberFormatSpecs.add(
                    ProductNumberFormatSpec(
                        productNumberAttribute = ProductNumberAttribute.BBAN,
                        chunkSize = getInteger(
                            R.styleable.ProductNumberTextView_bbanChunkSize,
                            defaultChunkSize
                        ),
                        chunkSizes = getIntegerArray(R.styleable.ProductNumberTextView_bbanChunkSizes)
                    )
                )
                productNumberFormatSpecs.add(
                    ProductNumberFormatSpec(
                        productNumberAttribute = ProductNumberAttribute.ACCOUNT_NUMBER,
                        chunkSize = getInteger(
                            R.styleable.ProductNumberTextView_accountNumberChunkSize,
                            defaultChunkSize
                        ),
                        chunkSizes = getIntegerArray(R.styleable.ProductNumberTextView_accountNumberChunkSizes)
                    )
                )
                productNumberFormatSpecs.add(
                    ProductNumberFormatSpec(
                        productNumberAttribute = ProductNumberAttribute.CARD_NUMBER,
                        chunkSize = getInteger(
                            R.styleable.ProductNumberTextView_cardNumberChunkSize,
                            defaultChunkSize
                        ),
                        chunkSizes = getIntegerArray(R.styleable.ProductNumberTextView_cardNumberChunkSizes)
                    )
                )
                getString(R.styleable.ProductNumberTextView_chunkedNumberSeparator)?.let {
                    chunkedNumberSeparator = it
                }
                // The integer is matched to the enum by ordinal. The unset value of -1, or any
                // out-of-range value, leaves no attribute, so only the default chunk size is used.
                getInt(R.styleable.ProductNumberTextView_productNumberAttribute, -1).let { index ->
                    productNumberAttribute = when (index) {
                        in ProductNumberAttribute.values().indices -> ProductNumberAttribute.values()[index]
                        else -> null
                    }
                }
            } finally {
                recycle()
            }
        }
        // This runs last so the text the view already holds is formatted with the specs, separator
        // and attribute just read.
        setFormattedText(text)
    }

    fun setFormattedText(text: CharSequence) {
        productNumberAttribute.also {
            if (it == null) {
                setText(text.formatProductNumber(
                    chunkSize = defaultChunkSize,
                    separator = chunkedNumberSeparator
                ))
            } else {
                setText(productNumberFormatter.format(it, text))
            }
        }
    }

    @VisibleForTesting
    enum class ProductNumberAttribute {
        /**
         * The integer style attribute in init is matched against this declaration order, so
         * reordering changes which constant an XML value selects.
         */
        IBAN, BBAN, ACCOUNT_NUMBER, CARD_NUMBER
    }

    @VisibleForTesting
    class ProductNumberFormatSpec(
        val productNumberAttribute: ProductNumberAttribute,
        val chunkSize: Int = 0,
        var chunkSizes: IntArray? = null
    ) {
        /**
         * Only the attribute is compared, and hashCode matches that, so the spec set keeps one
         * spec per attribute whatever the chunk sizes. Any other type falls back to identity
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is ProductNumberFormatSpec) {
                super.equals(other)
            } else {
                other.productNumberAttribute == this.productNumberAttribute
            }
        }

        override fun hashCode() = productNumberAttribute.hashCode()
    }

    @VisibleForTesting
    interface ProductNumberFormatter {
        fun format(
            productNumberAttribute: ProductNumberAttribute,
            productNumber: CharSequence
        ): CharSequence
    }
}
