/*
 * Pages the gift list for a ViewPager with one GridView per page, each page a single row of
 * COUNT_PER_PAGE cells. The list lives in the companion object, so every instance and each
 * AVGiftGridAdapter read the same data. setDataList replaces that data and forces all pages to be
 * rebuilt. A click on a cell hands its Gift to listener.
 */
package com.netease.yunxin.nertc.ui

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

internal class AVGiftPageAdapter(private val context: Context) : PagerAdapter() {
    var listener: IAVGiftSelectedListener? = null
    
    override fun getCount(): Int {
        // Worked example: 9 gifts give ceil(9 / 4) = 3 pages, and an empty list still gives one
        // empty page.
        val pageCount = ceil(dataList.size * 1.0 / COUNT_PER_PAGE).toInt()
        return if (pageCount == 0) {
            1
        } else {
            pageCount
        }
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 配置ViewPager奖品每一页的内容，我们使用GridView来实现奖品轮播的展示效果
        val gridView = GridView(context)
        // Page 2 starts at gift 8, so its grid shows gifts 8 to 11.
        gridView.adapter = AVGiftGridAdapter(context, position * COUNT_PER_PAGE)
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // getItem is null past the end of the list, so such clicks are ignored.
                parent.adapter.getItem(position)?.let {
                    if (it is Gift) {
                        listener?.onGiftSelected(it)
                    }
                }
            }
        }
        gridView.numColumns = COUNT_PER_PAGE
        gridView.horizontalSpacing = SizeUtils.dp2px(2f)
        gridView.verticalSpacing = SizeUtils.dp2px(2f)
        gridView.gravity = Gravity.CENTER
        container.addView(gridView)
        return gridView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getItemPosition(any: Any): Int {
        // Pages are rebuilt on notifyDataSetChanged so their grids pick up the current list.
        return POSITION_NONE
    }

    fun setDataList(list: List<Gift>) {
        dataList.run {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    internal companion object {
        /**
         * Shared by all instances. setDataList copies the caller's items into it, so later changes
         * to the caller's list do not show here.
         */
        private val dataList = mutableListOf<Gift>()

        fun getGift(index: Int): Gift? {
            if (index < 0 || index >= dataList.size) {
                return null
            }
            return dataList[index]
        }

        val giftCount get() = dataList.size
    }
}
