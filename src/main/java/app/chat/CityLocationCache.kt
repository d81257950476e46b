/*
 * Builds, when each instance is constructed, a map from place name to SLocation by splitting one
 * packed string on ';' into entries and each entry on ',' into name, latitude and longitude.
 */
package app.chat

import com.evrano.sanaig.library.model.SLocation

/**
 * Known locations of hometowns: each province (and municipality) by its capital's coordinates,
 * under the name the hometown picker (assets/pc-code.json) gives it.
 */
class CityLocationCache {
    val cityLocations: Map<String, SLocation> = TABLE.split(";").associate {
        // For example "北京市,39.90,116.41" maps 北京市 to SLocation(39.90, 116.41); an entry with fewer
        // than three parts throws, and extra parts are dropped.
        val (name, lat, lng) = it.split(",")
        name to SLocation(lat.toDouble(), lng.toDouble())
    }

    private companion object {
        const val TABLE = "北京市,39.90,116.41;天津市,39.13,117.20;上海市,31.23,121.47;重庆市,29.56,106.55;河北省,38.04,114.51;" +
            "山西省,37.87,112.55;内蒙古自治区,40.84,111.75;辽宁省,41.81,123.43;吉林省,43.82,125.32;黑龙江省,45.80,126.53;" +
            "江苏省,32.06,118.80;浙江省,30.27,120.16;安徽省,31.82,117.23;福建省,26.07,119.30;江西省,28.68,115.86;" +
            "山东省,36.65,117.12;河南省,34.75,113.62;湖北省,30.59,114.31;湖南省,28.23,112.94;广东省,23.13,113.26;" +
            "广西壮族自治区,22.82,108.37;海南省,20.04,110.20;四川省,30.57,104.07;贵州省,26.65,106.63;云南省,25.04,102.71;" +
            "西藏自治区,29.65,91.14;陕西省,34.34,108.94;甘肃省,36.06,103.83;青海省,36.62,101.78;宁夏回族自治区,38.49,106.23;" +
            "新疆维吾尔自治区,43.83,87.62;香港特别行政区,22.32,114.17;澳门特别行政区,22.20,113.54;台湾省,25.03,121.57"
    }
}
