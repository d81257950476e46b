/*
 * Orders RecentContact items and is shared through the single INSTANCE. The raw Comparator casts
 * both arguments, so any other element type throws ClassCastException.
 */
package app.chat.recent;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;

public final class RecentContactComparator implements Comparator {
    public static final RecentContactComparator INSTANCE = new RecentContactComparator();

    // Contacts with tag bit 1 come first, then the most recent ones
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        RecentContact recentContact = (RecentContact) first;
        RecentContact recentContact2 = (RecentContact) second;
        int fragmentInit = RecentContactsFragment.a_4;
        // Each masked tag is 0 or 1, so the difference is -1, 0 or 1. For example, a tagged first
        // contact and an untagged second gives 1 - 0 = 1, which returns -1 and puts the first
        // contact earlier.
        long tag = (recentContact.getTag() & 1) - (recentContact2.getTag() & 1);
        if (tag == 0) {
            long time = recentContact.getTime() - recentContact2.getTime();
            if (time == 0) {
                return 0;
            }
            // A larger time on the first contact gives a positive difference and returns -1, so it
            // sorts earlier. Equal tags and equal times return 0.
            return time > 0 ? -1 : 1;
        } else if (tag > 0) {
            return -1;
        } else {
            return 1;
        }
    }
}
