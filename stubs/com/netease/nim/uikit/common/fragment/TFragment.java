// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.common.fragment.util.FragmentSafeRunnable;

/** The UIKit's base fragment: work posted to the main thread runs only while the fragment is still added. */
public class TFragment extends Fragment {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public final void postRunnable(Runnable runnable) {
        handler.post(new FragmentSafeRunnable(this, runnable));
    }
}
