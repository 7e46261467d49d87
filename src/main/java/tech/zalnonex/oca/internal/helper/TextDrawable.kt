/*
 * Draws a letter avatar in two layers: the ShapeDrawable base fills the oval with the background
 * colour through its own paint, and draw then writes the stored text over it with a second paint
 * built from the builder's settings.
 */
package tech.zalnonex.oca.internal.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import java.util.Locale

/**
 * Letter avatar: a filled circle with short text centred on it. Built through
 * builder().beginConfig()...endConfig().buildRound(text, color). The text size is half the
 * smaller side of the bounds.
 */
class TextDrawable private constructor(builder: Builder, text: String?, color: Int) :
    ShapeDrawable(OvalShape()) {

    /**
     * Null text becomes empty, and upper-casing uses the device's default locale.
     */
    private val text: String = if (builder.toUpperCase) {
        (text ?: "").uppercase(Locale.getDefault())
    } else {
        text ?: ""
    }

    /**
     * Builder settings are copied once here, so changing the builder later does not alter this
     * drawable.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        typeface = if (builder.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
    }

    /**
     * paint is ShapeDrawable's own fill paint, so the color argument sets the circle's colour.
     */
    init {
        paint.color = color
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (text.isEmpty()) return

        val r = bounds
        // Set on each draw so it follows the bounds: for 96 by 64 bounds the text size is 32.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // Baseline placed so the glyphs' visual middle sits on the centre of the bounds.
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    class Builder internal constructor() {
        internal var textColor: Int = Color.WHITE
        internal var bold: Boolean = false
        internal var toUpperCase: Boolean = false

        /**
         * beginConfig and endConfig change nothing; they only frame the chain.
         */
        fun beginConfig(): Builder = this

        fun textColor(color: Int): Builder {
            textColor = color
            return this
        }

        fun bold(): Builder {
            bold = true
            return this
        }

        fun toUpperCase(): Builder {
            toUpperCase = true
            return this
        }

        fun endConfig(): Builder = this

        fun buildRound(text: String?, color: Int): TextDrawable {
            return TextDrawable(this, text, color)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java call TextDrawable.builder() directly.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
