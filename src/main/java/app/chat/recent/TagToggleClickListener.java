/*
 * Handles a dialog item click for one recent contact. It flips tag bit 1, saves the contact
 * through the supplied MsgService, then queues a call to the fragment's h() through postRunnable.
 * The fragment, contact and service are fixed at construction.
 */
package app.chat.recent;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Objects;

public final class TagToggleClickListener implements CustomAlertDialog.onSeparateItemClickListener {
    public final RecentContactsFragment fragment;
    public final RecentContact contact;
    public final MsgService msgService;

    @Override
    public final void onClick() {
        RecentContactsFragment fragment = this.fragment;
        RecentContact recentContact = this.contact;
        MsgService msgService = this.msgService;
        // A null fragment throws here, before the contact's tag is changed or saved.
        Objects.requireNonNull(fragment);
        // Toggles tag bit 1 on the contact and stores the change
        if (CommonUtil.isTagSet(recentContact, 1L)) {
            CommonUtil.removeTag(recentContact, 1L);
        } else {
            CommonUtil.addTag(recentContact, 1L);
        }
        msgService.updateRecent(recentContact);
        // The post is made only after updateRecent has been called, so the queued call runs after
        // the changed contact has been handed to the service.
        fragment.postRunnable(() -> {
            fragment.h();
        });
    }

    public TagToggleClickListener(RecentContactsFragment recentContactsFragment, RecentContact recentContact, MsgService msgService) {
        this.fragment = recentContactsFragment;
        this.contact = recentContact;
        this.msgService = msgService;
    }
}
