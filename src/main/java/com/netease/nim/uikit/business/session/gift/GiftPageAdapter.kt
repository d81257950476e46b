/*
 * Splits the gift list into pages of COUNT_PER_PAGE cells for a ViewPager, each page a four-column
 * GridView built on demand. The list lives in the companion object, so every instance and every
 * GiftGridAdapter read the same data, which setDataList replaces. Tapping a cell passes its Gift
 * to the listener.
 */
package com.netease.nim.uikit.business.session.gift

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import com.evrano.sanaig.library.model.Gift
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.ceil

class GiftPageAdapter(private val context: Context) : PagerAdapter() {

    var listener: IGiftSelectedListener? = null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        // Rounds up and never returns 0. For example, 17 gifts give ceil(17 / 8) = 3 pages, and 0
        // gifts still give one empty page.
        return ceil(giftCount * 1.0 / COUNT_PER_PAGE).toInt().let {
            if (it == 0) 1 else it
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = GridView(context).let { gridView ->
            gridView.adapter = GiftGridAdapter(context, position * COUNT_PER_PAGE)
            gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, pos, id ->
                parent.adapter.getItem(pos).let {
                    if (it is Gift) {
                        listener?.onGiftSelected(it)
                    }
                }
            }
            gridView.numColumns = 4
            gridView.setHorizontalSpacing(SizeUtils.dp2px(2.0F))
            gridView.verticalSpacing = SizeUtils.dp2px(2.0F)
            gridView.gravity = Gravity.CENTER
            gridView
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Rebuild every page when the gifts change, so each grid reads the current list.
        return POSITION_NONE
    }

    /**
     * Replaces the list shared by all instances, and through getItemPosition every page is
     * rebuilt.
     */
    fun setDataList(list: List<Gift>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private val dataList = mutableListOf<Gift>()

        val giftCount: Int
            get() = dataList.size

        /**
         * Positions out of range, including negative ones, return null.
         */
        fun getGift(position: Int): Gift? {
            return if (position >= 0 && position < dataList.size) {
                dataList[position]
            } else {
                null
            }
        }
    }

}
