// Stands in for NIM UIKit's TFragment (UIKit is not served): the base fragment its callers name,
// a plain AndroidX Fragment.
package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {
}
