/*
 * Handles the beauty settings title bar. Action 2 only closes the screen. Action 3 writes the
 * current BeautyConfig values into its param store, shows a success toast and then closes. The
 * filter name is written with e, and each numeric level with d under a fixed key. Other actions do
 * nothing.
 */
package app.ui.profile.beauty

import android.view.View
import com.evrano.sanaig.ui.main.profile.faceunity.BeautySettingActivity
import com.blankj.utilcode.util.ToastUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import lib.beauty.param.config.BeautyConfig

internal class BeautyTitleBarListener(private val activity: BeautySettingActivity) : CommonTitleBar.OnTitleBarListener {
    override fun onClicked(view: View?, action: Int, titleMessage: String?) {
        when (action) {
            2 -> { // 点了“返回”直接返回，什么都不干
                activity.finish()
            }
            // Every value is written before the toast and finish, so the screen closes only after
            // the last key is stored.
            3 -> {
                BeautyConfig.paramStore.apply {
                    e("filter_name", BeautyConfig.filter.getName())


                    // The lookup key is FilterLevel_ plus the filter name, e.g. a filter named X
                    // is read as FilterLevel_X; when no entry exists, 0.4 is written instead.
                    BeautyConfig.filterLevels.get("FilterLevel_" + BeautyConfig.filter.getName()).let { it1 ->
                        d(
                            "filter_level",
                            it1 ?: 0.4f
                        )
                    }

                    // Each remaining level is copied straight from BeautyConfig with no range
                    // check or default.
                    d("blur_level", BeautyConfig.blurLevel)
                    d("color_level", BeautyConfig.colorLevel)
                    d("red_level", BeautyConfig.redLevel)
                    d("sharpen", BeautyConfig.sharpen)
                    d("eye_bright", BeautyConfig.eyeBright)
                    d("tooth_whiten", BeautyConfig.toothWhiten)
                    d("remove_pouch_strength", BeautyConfig.removePouchStrength)
                    d("remove_nasolabial_folds_strength", BeautyConfig.removeNasolabialFoldsStrength)
                    d("cheek_thinning", BeautyConfig.cheekThinning)
                    d("cheek_v", BeautyConfig.cheekV)
                    d("cheek_narrow", BeautyConfig.cheekNarrow)
                    d("cheek_small", BeautyConfig.cheekSmall)
                    d("intensity_cheekbones", BeautyConfig.intensityCheekbones)
                    d("intensity_lower_jaw", BeautyConfig.intensityLowerJaw)
                    d("eye_enlarging", BeautyConfig.eyeEnlarging)
                    d("intensity_eye_circle", BeautyConfig.intensityEyeCircle)
                    d("intensity_chin", BeautyConfig.intensityChin)
                    d("intensity_forehead", BeautyConfig.intensityForehead)
                    d("intensity_nose", BeautyConfig.intensityNose)
                    d("intensity_mouth", BeautyConfig.intensityMouth)
                    d("intensity_canthus", BeautyConfig.intensityCanthus)
                    d("intensity_eye_space", BeautyConfig.intensityEyeSpace)
                    d("intensity_eye_rotate", BeautyConfig.intensityEyeRotate)
                    d("intensity_long_nose", BeautyConfig.intensityLongNose)
                    d("intensity_philtrum", BeautyConfig.intensityPhiltrum)
                    d("intensity_smile", BeautyConfig.intensitySmile)
                    ToastUtils.showShort("美颜参数保存成功")
                    // finish runs inside the apply block, after the final write and the toast.
                    activity.finish()
                }
            }
        }
    }
}
