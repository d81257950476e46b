/*
 * Adds spacing around RecyclerView items, giving even and odd adapter positions different
 * horizontal insets and every item the same top gap.
 */
package com.evrano.sanaig.ui.main.income.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import shared.app.core.ui.util.ResourceUtils

class DiamondToCoinItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when {
            // Even positions get only a left inset. Odd ones get 12dp left and 15dp right, so
            // position 3 ends with left 12dp and right 15dp. A position of -1 yields -1 from % 2,
            // so it falls to the odd branch.
            parent.getChildAdapterPosition(view) % 2 == 0 -> {
                outRect.left = ResourceUtils.dpToPx(15.0f)
            }
            else -> {
                outRect.left = ResourceUtils.dpToPx(12.0f)
                outRect.right = ResourceUtils.dpToPx(15.0f)
            }
        }
        // Every item gets this top inset, whatever its position.
        outRect.top = ResourceUtils.dpToPx(12.0f)
    }
}
