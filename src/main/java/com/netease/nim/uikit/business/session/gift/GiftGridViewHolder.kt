/*
 * Holds one gift cell's icon, title and amount views, kept in the cell's tag.
 */
package com.netease.nim.uikit.business.session.gift

import android.widget.ImageView
import android.widget.TextView

class GiftGridViewHolder(val imageView: ImageView, val textViewTitle: TextView, val textViewAmount: TextView)
