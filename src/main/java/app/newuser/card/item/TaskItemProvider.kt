/*
 * Renders one task row for view type 1: title, subtitle, icon, and a right-hand area that depends
 * on the task's status. convert only acts on TaskInfoItem nodes. Status ordinal 0 shows the reward
 * icon, the amount with its unit, and optional progress. Ordinals 1 and 2 hide all three and show
 * a status label instead.
 */
package app.newuser.card.item

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import android.widget.ImageView
import com.evrano.sanaig.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TaskItemProvider : BaseNodeProvider() {

    /**
     * Kept distinct from SectionHeaderProvider's view type 0.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_new_user_task

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is TaskInfoItem) {
            helper.setText(R.id.tv_task_title, item.taskInfo.title)
            helper.setText(R.id.tv_task_subtitle, item.taskInfo.subTitle)
            val iconUrl = item.taskInfo.iconUrl
            // With a null URL, the icon view shows the default avatar.
            if (iconUrl != null) {
                val iconView = helper.getView<ImageView>(R.id.iv_icon)
                // Glide ties the load to the view's lifecycle and shows the default avatar until
                // the image arrives.
                Glide.with(iconView).load(iconUrl).placeholder(com.netease.yunxin.nertc.ui.R.drawable.nim_avatar_default).into(iconView)
            } else {
                helper.setImageResource(R.id.iv_icon, com.netease.yunxin.nertc.ui.R.drawable.nim_avatar_default)
            }
            // branches by the ordinal of the task status
            when (item.taskInfo.status?.ordinal) {
                // Ordinal 0 shows the reward and hides the status label. A null status gives a
                // null ordinal, which matches no branch, so no status view is touched.
                0 -> {
                    helper.setGone(R.id.tv_status, true)
                    helper.setGone(R.id.iv_reward_icon, false)
                    helper.setGone(R.id.tv_score, false)
                    helper.setGone(R.id.tv_progress, false)

                    // Unit ordinal 0 uses the score string and icon, and 1 uses the diamond ones.
                    // Any other unit, including null, sets neither text nor icon.
                    when (item.taskInfo.amountUnit?.ordinal) {
                        0 -> {
                            // For amount 20 the text is "+20" followed by the score string.
                            helper.setText(R.id.tv_score, "+${item.taskInfo.amount}${StringUtils.getString(R.string.score)}")
                            helper.setBackgroundResource(R.id.iv_reward_icon, R.drawable.ic_score)
                        }
                        1 -> {
                            helper.setText(R.id.tv_score, "+${item.taskInfo.amount}${StringUtils.getString(R.string.diamond)}")
                            helper.setBackgroundResource(R.id.iv_reward_icon, R.drawable.ic_diamond)
                        }
                    }

                    // Progress shows only for multi-step tasks: maxProgress 3 with currentProgress
                    // 1 gives "(1/3)". A maxProgress of 1 or less sets the text to empty, so a
                    // reused row loses its old count.
                    if (item.taskInfo.maxProgress > 1) {
                        helper.setText(R.id.tv_progress, "(${item.taskInfo.currentProgress}/${item.taskInfo.maxProgress})")
                    } else {
                        helper.setText(R.id.tv_progress, "")
                    }
                }
                // Ordinals 1 and 2 differ only in the status text.
                1 -> {
                    helper.setGone(R.id.tv_status, false)
                    helper.setText(R.id.tv_status, StringUtils.getString(R.string.task_status_doing))
                    helper.setGone(R.id.iv_reward_icon, true)
                    helper.setGone(R.id.tv_score, true)
                    helper.setGone(R.id.tv_progress, true)
                }
                2 -> {
                    helper.setGone(R.id.tv_status, false)
                    helper.setText(R.id.tv_status, StringUtils.getString(R.string.task_status_done))
                    helper.setGone(R.id.iv_reward_icon, true)
                    helper.setGone(R.id.tv_score, true)
                    helper.setGone(R.id.tv_progress, true)
                }
            }
        }
    }
}
