/*
 * Paints swipe feedback for an ItemTouchHelper: in each draw call the strip a left swipe uncovers
 * is painted first, then the base class draws the row shifted by dX over it.
 */
package tech.zalnonex.oca.internal.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row to the left to delete it. While swiping, a red background with a white delete icon
 * shows in the space the row leaves. Subclasses remove the item in onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * mutate() keeps the white filter off other users of this system icon; when the drawable is
     * null, only the background is drawn.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)?.mutate()?.apply {
        colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    /**
     * CLEAR erases the strip to transparent, removing what earlier frames painted there.
     */
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // No drag directions go to SimpleCallback, so rows are never moved.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A released swipe that has settled back to its start has dX 0 with no touch.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            c.drawRect(
                itemView.right + dX, itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        // dX is negative for a left swipe: with right 1080 and dX -200, the red strip spans 880 to
        // 1080.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        deleteIcon?.let { icon ->
            val iconHeight = icon.intrinsicHeight.coerceAtMost(itemHeight)
            val iconWidth = icon.intrinsicWidth.coerceAtMost(itemHeight)
            // The icon gets equal margins above, below and on the right: with row height 100 and
            // icon 48, the margin is 26.
            val iconMargin = (itemHeight - iconHeight) / 2
            val iconTop = itemView.top + iconMargin
            val iconRight = itemView.right - iconMargin
            icon.setBounds(iconRight - iconWidth, iconTop, iconRight, iconTop + iconHeight)
            // The icon only shows inside the part of the background uncovered so far.
            c.save()
            c.clipRect(background.bounds)
            icon.draw(c)
            c.restore()
        }

        // Called after the background, so the shifted row covers everything except the uncovered
        // strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
