/*
 * Wraps an Alipay result map, exposing its "result" entry and the out_trade_no nested inside that
 * entry's JSON.
 */
package app.chat

import com.alibaba.fastjson.JSON

class PayResult(val resultMap: Map<String, String>?) {

    val result: String?
            get() = resultMap?.get("result")

    /**
     * Computed on first access and then cached, because lazy runs the JSON walk once per instance.
     */
    val outTradeNo: String?
        by lazy {
            JSON
                .parseObject(result ?: "")
                .getJSONObject("alipay_trade_app_pay_response")
                .getString("out_trade_no")
        }

    override fun toString(): String {
        return buildString {
            append("resultStatus={")
            append(resultMap?.get("resultStatus"))
            append("};memo={")
            append(resultMap?.get("memo"))
            append("};result={")
            append(result)
            append("}")
        }
    }

    /**
     * Equality and hash depend only on the map, so results with equal maps compare equal; a null
     * map hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is PayResult && resultMap == other.resultMap)
    }

    override fun hashCode(): Int {
        return resultMap?.hashCode() ?: 0
    }
}
