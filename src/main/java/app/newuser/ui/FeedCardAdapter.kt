/*
 * A ListView adapter for user cards: each FeedInfo becomes an avatar, a nickname, a one-line
 * description and ignore/like buttons. getView reuses convertView through a CardViewHolder kept in
 * the view's tag, so findViewById runs only when a row is first inflated. Button clicks go to the
 * optional FeedCardListener along with the adapter and the row position. Callers change items
 * directly and must then call notifyDataSetChanged, as FeedStateObserver does.
 */
package app.newuser.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.library.model.ImageSize

class FeedCardAdapter : BaseAdapter() {

    /**
     * Public and mutable; FeedStateObserver appends to it.
     */
    var items = mutableListOf<FeedInfo>()

    var listener: FeedCardListener? = null

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns null only for an empty list. An out-of-range position on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any? {
        return if (items.isEmpty()) {
            null
        } else {
            items[position]
        }
    }

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: CardViewHolder
        val view = if (convertView == null) {
            // attachToRoot is false because the ListView attaches the returned row itself.
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_new_user_card, parent, false)
            holder = CardViewHolder(
                view.findViewById(R.id.iv_avatar),
                view.findViewById(R.id.tv_nickname),
                view.findViewById(R.id.tv_user_desc),
                view.findViewById(R.id.button_ignore),
                view.findViewById(R.id.button_like)
            )
            view.tag = holder
            view
        } else {
            // Rows inflated above always carry a CardViewHolder as their tag.
            holder = convertView.tag as CardViewHolder
            convertView
        }

        val item = items[position]
        // With no content or no user, the text and image views keep what the reused row last
        // showed.
        item.content?.user?.let {
            // A null avatar URL skips the load, leaving the image the view already had.
            it.getAvatarUrl(ImageSize.MEDIUM)?.let { avatarUrl ->
                Glide.with(holder.avatarImageView).load(avatarUrl)
                    .placeholder(com.netease.yunxin.nertc.ui.R.drawable.nim_avatar_default).into(holder.avatarImageView)
            }
            holder.nickNameTextView.text = it.userName

            // The description joins an optional verification label, the age, the location and an
            // optional online label with " | ". With no age, the text begins with " | " and the
            // location.
            var userDescription = ""
            if (it.realPeopleAuth) {
                userDescription += "已真人认证 | "
                // The flower drawable marks verified users. The else branch clears it so a reused
                // row does not keep it.
                holder.userDescTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_auth_flower, 0, 0, 0)
            } else {
                holder.userDescTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            it.getFormattedAge()?.let { formattedAge ->
                userDescription += formattedAge
            }
            userDescription += " | ${it.location}"
            if (it.online) {
                userDescription += " | 此刻在线"
            }
            holder.userDescTextView.text = userDescription
        }

        // Scale is reset to 1 so a reused row's buttons start at normal size, whatever scale they
        // last had.
        holder.ignoreButton.scaleX = 1f
        holder.ignoreButton.scaleY = 1f
        // A new listener is set on every bind, so a click reports the position this row now shows.
        holder.ignoreButton.setOnClickListener {
            listener?.onIgnore(this, position)
        }
        holder.likeButton.scaleX = 1f
        holder.likeButton.scaleY = 1f
        holder.likeButton.setOnClickListener {
            listener?.onLike(this, position)
        }
        return view
    }

    data class CardViewHolder(
        val avatarImageView: ImageView,
        val nickNameTextView: TextView,
        val userDescTextView: TextView,
        val ignoreButton: ImageView,
        val likeButton: ImageView
    )
}
