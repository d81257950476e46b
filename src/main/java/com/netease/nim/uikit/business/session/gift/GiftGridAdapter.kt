/*
 * Fills one page of the gift grid with up to COUNT_PER_PAGE cells, starting at startIndex in the
 * gift list held in GiftPageAdapter's companion. Each cell shows the gift's icon, title and
 * amount. Recycled views are reused through a holder kept in the view's tag.
 */
package com.netease.nim.uikit.business.session.gift

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.evrano.sanaig.library.model.Gift
import com.netease.nim.uikit.R
import imageloader.ImageLoadHelper
import timber.log.Timber
import kotlin.math.min

class GiftGridAdapter(private val context: Context, private val startIndex: Int) : BaseAdapter() {

    private fun getGiftPosition(position: Int) = startIndex + position

    /**
     * Counts the gifts left from this page's start, capped at one page. For example, 19 gifts with
     * startIndex 16 give min(3, 8) = 3 cells, and with no gifts the single page gets min(0, 8) =
     * 0.
     */
    override fun getCount() = min(GiftPageAdapter.giftCount - startIndex, COUNT_PER_PAGE)

    /**
     * Returns null for positions outside the shared list; GiftPageAdapter's click handler reports
     * only a Gift.
     */
    override fun getItem(position: Int): Any? = GiftPageAdapter.getGift(getGiftPosition(position))

    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var giftGridViewHolder: GiftGridViewHolder? = null
        // A new cell stores its holder in its tag; a recycled cell gets its holder back from that
        // tag.
        val view: View = if (convertView == null) {
            LayoutInflater.from(context).inflate(R.layout.nim_gift_item, null).also {
                val imageView: ImageView = it.findViewById(R.id.iv_gift)
                val textViewTitle: TextView = it.findViewById(R.id.tv_gift_title)
                val textViewAmount: TextView = it.findViewById(R.id.tv_gift_amount)
                giftGridViewHolder = GiftGridViewHolder(imageView, textViewTitle, textViewAmount)
                it.tag = giftGridViewHolder
            }
        } else {
            giftGridViewHolder = convertView.tag as GiftGridViewHolder?
            convertView
        }

        // Any binding error is logged, and the cell is returned as it is.
        runCatching {
            GiftPageAdapter.getGift(getGiftPosition(position))?.let { gift ->
                giftGridViewHolder?.let {
                    it.textViewTitle.text = gift.title
                    it.textViewAmount.text = gift.amount
                    ImageLoadHelper.loadRounded(it.imageView, gift.iconUrl, R.drawable.nim_default_img, 8)
                }
            }
        }.onFailure {
            Timber.e(it)
        }

        return view
    }

}
