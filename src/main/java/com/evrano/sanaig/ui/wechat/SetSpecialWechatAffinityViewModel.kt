/*
 * Holds the LiveData through which SetSpecialWechatAffinityActivity receives its loading, error,
 * WeChat info, new affinity and finish signals, and exposes userUseCase for its requests. The
 * constructor also parses the region, occupation and male nickname asset files into lists local to
 * init.
 */
package com.evrano.sanaig.ui.wechat

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.domain.UserUseCase
import app.main.core.ui.support.ResourceUtils
import app.chat.CityItem as CascadeItem
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.utils.ChildItem
import com.blankj.utilcode.util.GsonUtils

class SetSpecialWechatAffinityViewModel(val userUseCase: UserUseCase) : BaseViewModel() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val loadChina = ArrayList<CascadeItem>()
        val loadChildren = ArrayList<List<CascadeItem>>()
        val loadZones = ArrayList<List<List<CascadeItem>>>()
        val loadOccupations = ArrayList<String>()
        val loadOccupation = ArrayList<List<String>>()
        val loadMaleNicknames = ArrayList<String>()
        val loadFemaleNicknames = ArrayList<String>()

        val china =
            GsonUtils.fromJson<List<ChildItem>>(
                ResourceUtils.readAssetText("pc-code.json"),
                GsonUtils.getListType(ChildItem::class.java)
            )
        // Every top-level region goes into loadChina, but a region with null children adds nothing
        // to loadChildren. The two lists stay index-aligned only while every region has children.
        // For example, if the second of three regions has none, loadChildren has two entries, and
        // its index 1 holds the third region's children.
        for (chinaChild in china) {
            loadChina.add(CascadeItem(chinaChild.code, chinaChild.name))
            val childChildren = chinaChild.children ?: continue
            val childrenItems = ArrayList<CascadeItem>()
            for (childrenChild in childChildren) {
                val zoneSimpleItem = CascadeItem(childrenChild.code, childrenChild.name)
                childrenItems.add(zoneSimpleItem)
            }
            loadChildren.add(childrenItems.toList())
        }

        val occupation =
            GsonUtils.fromJson<List<ChildItem>>(
                ResourceUtils.readAssetText("occupation.json"),
                GsonUtils.getListType(ChildItem::class.java)
            )
        // Occupations follow the same rule: a null children list skips the matching entry in
        // loadOccupation.
        for (occupationChild in occupation) {
            loadOccupations.add(occupationChild.name)
            val childChildren = occupationChild.children ?: continue
            val childrenItems = ArrayList<String>()
            for (childrenChild in childChildren) {
                val zoneSimpleItem = childrenChild.name
                childrenItems.add(zoneSimpleItem)
            }
            loadOccupation.add(childrenItems.toList())
        }

        val maleNicknames =
            GsonUtils.fromJson<List<String>>(
                ResourceUtils.readAssetText("male_nickname.json"),
                GsonUtils.getListType(String::class.java)
            )
        loadMaleNicknames.addAll(maleNicknames)
    }

    /**
     * Each post replaces the whole state, and any field left unset falls back to its default. A
     * loading state therefore drops any earlier wechatInfo or error.
     */
    val viewState = MutableLiveData<SpecialWechatAffinityViewState>()

    data class SpecialWechatAffinityViewState(
        val loading: Boolean = false,
        val error: Throwable? = null,
        val wechatInfo: UserWechatInfo? = null,
        val newAffinity: String? = null,
        val finish: Boolean = false
    )
}
