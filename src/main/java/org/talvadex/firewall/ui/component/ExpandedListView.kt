package org.talvadex.firewall.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView that is as tall as all its rows, for use inside a scrolling parent (the rule row's
 * access list), where a plain ListView would show a single row.
 */
class ExpandedListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    /**
     * Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can hold, since its top two bits store
     * the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest AT_MOST height makes ListView measure and sum every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
