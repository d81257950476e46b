/*
 * Bottom sheet for editing a single string, with a live "length/max" counter and a hard length
 * cap. onCreate wires the counter watcher first and only then loads the initial text, so the
 * counter already shows the starting length. Confirm passes the trimmed text to the callback and
 * closes the sheet, while cancel just closes it.
 */
package com.evrano.sanaig.utils.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrano.sanaig.R
import com.lxj.xpopup.core.BottomPopupView

class BottomInputDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val hint: String,
    private val maxLength: Int,
    private val confirm: (String) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_input
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        findViewById<TextView>(R.id.title).text = title
        val contentCount = findViewById<TextView>(R.id.content_count)
        val contentEtx = findViewById<EditText>(R.id.content_etx)

        contentEtx.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                s?.let { contentCount.text = "${s.length}/$maxLength" }
            }
        })
        // TextView applies input filters in setText as well, so an initial content longer than
        // maxLength is cut to that length.
        contentEtx.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        contentEtx.setHint(hint)
        // Setting the text after the watcher exists fills the counter, for example "5/20" for a
        // five-character content.
        contentEtx.setText(content)
        // This puts the cursor after the last character.
        contentEtx.setSelection(contentEtx.text.length)

        findViewById<View>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.confirm_btn).setOnClickListener {
            // Trimming can leave an empty string, which is still passed to confirm.
            val text = contentEtx.text.toString().trim()
            confirm(text)
            dismiss()
        }
    }
}
