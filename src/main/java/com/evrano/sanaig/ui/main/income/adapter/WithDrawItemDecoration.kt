/*
 * Adds spacing around the cells of a two-column list: every cell gets a 12dp top gap, left-column
 * cells get a 15dp left inset, and right-column cells get 12dp on the left and 15dp on the right.
 */
package com.evrano.sanaig.ui.main.income.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class WithDrawItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the parity of the adapter position, so position 4 lands left and
        // position 5 lands right; this holds only while every item takes one span.
        val spanIndex = position % 2
        //left edge
        if (spanIndex == 0) {
            outRect.left = SizeUtils.dp2px(15.0f)
        } else {
            outRect.left = SizeUtils.dp2px(12.0f)
            outRect.right = SizeUtils.dp2px(15.0f)
        }
        outRect.top = SizeUtils.dp2px(12.0f)
    }
}
