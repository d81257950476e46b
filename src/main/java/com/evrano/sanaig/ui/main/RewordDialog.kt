/*
 * Shows a centered reward popup whose title, description, amount text and icon are chosen from the
 * given gender. Tapping the confirm view runs the caller's onConfirm callback and then closes the
 * popup.
 */
package com.evrano.sanaig.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.utils.SCenterPopupView

class RewordDialog(
    context: Context,
    private val gender: Gender,
    private val onConfirm: () -> Unit
) :
    SCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reward
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvAmount = findViewById<TextView>(R.id.tv_price)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        val ivRewardIcon = findViewById<ImageView>(R.id.iv_reward_money)

        // Both branches set the same title; only the description, the amount ("18 元" for MALE,
        // "11.25 元" for FEMALE) and the icon differ.
        when (gender) {
            Gender.MALE -> {
                tvTitle.text = "新手奖励红包"
                tvDesc.text = "已存入账户，完成任务继续领取"
                tvAmount.text = "18 元"
                ivRewardIcon.setImageResource(R.drawable.ic_reward_wechat)
            }

            Gender.FEMALE -> {
                tvTitle.text = "新手奖励红包"
                tvDesc.text = "已存入账户，完成任务后可提现到微信"
                tvAmount.text = "11.25 元"
                ivRewardIcon.setImageResource(R.drawable.ic_reward_alipay)
            }
        }

        val btnConfirm = findViewById<TextView>(R.id.tv_confirm)
        // onConfirm runs while the popup is still showing; if it throws, dismiss is never reached.
        btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
