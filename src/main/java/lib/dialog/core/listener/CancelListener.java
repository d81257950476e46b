package lib.dialog.core.listener;

import com.lxj.xpopup.interfaces.OnCancelListener;

/** A dialog's cancel handler, as the call screen's dialogs take it. */
public interface CancelListener extends OnCancelListener {
}
