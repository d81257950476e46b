/*
 * Wraps a dialog built from the dialog_loading layout that neither the back key nor a touch
 * outside can dismiss; callers show and hide it through the dialog property.
 */
package app.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrano.sanaig.R

class LoadingDialog(context: Context) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
    private val layout = view.findViewById<LinearLayout>(R.id.dialog_view)
    val dialog: Dialog = Dialog(context, R.style.loading_dialog).apply {
        setCancelable(false) // 不可以用“返回键”取消
        setCanceledOnTouchOutside(false) // 不可以点背景消失
        // The content is sized to match the window in both directions.
        setContentView(layout, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ))
    }
}
