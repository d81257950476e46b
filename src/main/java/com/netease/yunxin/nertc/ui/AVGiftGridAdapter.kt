/*
 * Feeds one page of the gift grid. Position n maps to gift startIndex + n in the list shared by
 * AVGiftPageAdapter, and each cell shows that gift's icon, title and amount.
 */
package com.netease.yunxin.nertc.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import timber.log.Timber
import extensions.egg

internal class AVGiftGridAdapter(private val context: Context, private val startIndex: Int) : BaseAdapter() {
    private fun getGiftPosition(position: Int): Int {
        return startIndex + position
    }

    override fun getCount(): Int {
        // At most COUNT_PER_PAGE cells, and fewer on the last page: with 10 gifts, the page
        // starting at 8 gets min(2, 4) = 2.
        return minOf(AVGiftPageAdapter.giftCount - startIndex, COUNT_PER_PAGE)
    }

    override fun getItem(position: Int): Any? {
        return AVGiftPageAdapter.getGift(getGiftPosition(position))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: AVGiftGridViewHolder?
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_av_gift, null)
            holder = AVGiftGridViewHolder(
                view.findViewById(R.id.iv_gift_icon),
                view.findViewById(R.id.tv_gift_title),
                view.findViewById(R.id.tv_gift_amount)
            )
            view.tag = holder
        } else {
            view = convertView
            // A recycled view carries in its tag the holder set when it was first inflated.
            holder = view.tag as AVGiftGridViewHolder?
        }
        try {
            val gift = AVGiftPageAdapter.getGift(getGiftPosition(position))
            // getGift returns null for an index outside the list, and a recycled cell then keeps
            // its old content.
            if (gift != null && holder != null) {
                holder.textViewTitle.text = gift.title
                holder.textViewAmount.text = "${gift.amount} 金币"
                holder.imageView.egg(url = gift.iconUrl, default = R.drawable.nim_default_img)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return view
    }
}
