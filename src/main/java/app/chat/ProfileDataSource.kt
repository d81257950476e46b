/*
 * Supplies picker options for profile fields. Province/city pairs, occupations with their
 * subcategories, and nicknames are parsed from bundled JSON assets when the object is constructed;
 * heights, weights, educations and income ranges are built in code. Most getters return copies,
 * but heights and weights return their cached backing lists.
 */
package app.chat

import com.evrano.sanaig.library.model.Education
import com.evrano.sanaig.utils.ChildItem
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils

class ProfileDataSource {

    private val pcItemList = ArrayList<CityItem>()

    /**
     * One entry is added for each parent whose children list is non-null, so its indices line up
     * with pcItemList only when every parent has children.
     */
    private val pcChildList = ArrayList<List<CityItem>>()
    val pcChildren: List<List<CityItem>>
        get() {
            return pcChildList.toList()
        }

    private val heightList = ArrayList<BaseItem>()
    val heights: List<BaseItem>
        get() {
            // Filled once on the first read: 140 to 200 inclusive gives 61 entries, each pairing
            // the number with its label, such as 170 with "170cm".
            if (heightList.size == 0) {
                for (i in 140..200) {
                    heightList.add(BaseItem(i, "${i}cm"))
                }
            }
            return heightList
        }

    private val weightList = ArrayList<BaseItem>()
    val weights: List<BaseItem>
        get() {
            // Same one-time fill for 30 to 120, which gives 91 entries labelled in kg.
            if (weightList.size == 0) {
                for (i in 30..120) {
                    weightList.add(BaseItem(i, "${i}kg"))
                }
            }
            return weightList
        }

    val educations: List<EducationItem>
        get() {
            // Built fresh on each read, with one item per Education constant in declaration order,
            // labelled with its desc.
            val enums = Education.values()
            val list = ArrayList<EducationItem>(8)
            enums.forEach {
                list.add(EducationItem(it, it.desc))
            }
            return list
        }

    private val occupations = ArrayList<String>()
    val occupationList: List<String>
        get() {
            return occupations.toList()
        }

    /**
     * Follows the same rule as pcChildList: parents without children add no entry, so indices can
     * shift against occupations.
     */
    private val occupationChildren = ArrayList<List<String>>()
    val occupationChildList: List<List<String>>
        get() {
            return occupationChildren.toList()
        }

    val incomeRanges: List<String>
        get() {
            return listOf(
                "3000以下",
                "3000~5000",
                "5000~10000",
                "10000~20000",
                "20000~50000",
                "50000以上"
            )
        }

    val pcItems: List<CityItem>
        get() {
            return pcItemList.toList()
        }

    private val nicknames = ArrayList<String>()
    val randomNickname: String
        get() {
            // Needs at least one nickname from the asset, because random() on an empty range
            // throws.
            return nicknames[(0 until nicknames.size).random()]
        }

    init {
        val type = GsonUtils.getListType(ChildItem::class.java)
        val json = ResourceUtils.readAssets2String("pc-code.json")
        val parents = GsonUtils.fromJson<List<ChildItem>>(json, type)
        parents.forEach {
            pcItemList.add(CityItem(it.code, it.name))

            it.children?.let { childItems ->
                val cityItems = ArrayList<CityItem>()
                childItems.forEach { child ->
                    cityItems.add(CityItem(child.code, child.name))
                }
                pcChildList.add(cityItems.toList())
            }
        }
        val jsonFromAsset = ResourceUtils.readAssets2String("occupation.json")
        val occupationItems = GsonUtils.fromJson<List<ChildItem>>(jsonFromAsset, type)
        occupationItems.forEach {
            occupations.add(it.name)

            it.children?.let { childItems ->
                val list = ArrayList<String>()
                childItems.forEach { child ->
                    list.add(child.name)
                }
                occupationChildren.add(list.toList())
            }
        }
        val elementType = GsonUtils.getListType(String::class.java)
        val jsonNicknames = ResourceUtils.readAssets2String("male_nickname.json")

        val list = GsonUtils.fromJson<List<String>>(jsonNicknames, elementType)
        nicknames.addAll(list)
    }
}
