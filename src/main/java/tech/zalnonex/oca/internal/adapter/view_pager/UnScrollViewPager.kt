/*
 * One flag, read by both touch hooks, makes the pager pass every touch on instead of swiping.
 */
package tech.zalnonex.oca.internal.adapter.view_pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; pages are then changed only through setCurrentItem.
 */
class UnScrollViewPager : ViewPager {
    /**
     * Starts false, so the pager swipes normally until disableScroll(true) is called.
     */
    private var scrollDisabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun disableScroll(disable: Boolean) {
        scrollDisabled = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting leaves each touch to the child pages.
        if (scrollDisabled) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Not consuming the event lets the touch fall back to the parent.
        if (scrollDisabled) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
