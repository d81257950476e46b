/*
 * Holds the three views of one gift cell so getView can refill them without lookups.
 */
package com.netease.yunxin.nertc.ui

import android.widget.ImageView
import android.widget.TextView

internal class AVGiftGridViewHolder(
    val imageView: ImageView,
    val textViewTitle: TextView,
    val textViewAmount: TextView
)
