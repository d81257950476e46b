package app.income

/**
 * The Alipay SDK's auth result map read as fields: resultStatus and memo come from the map, the
 * rest from the "k=v&k=v" pairs in its "result" entry. With stripQuotes, quotes around values go.
 */
class AlipayResult(map: Map<String, String?>, stripQuotes: Boolean) {
    val resultStatus: String? = map["resultStatus"]
    val memo: String? = map["memo"]
    private val fields: Map<String, String> = (map["result"] ?: "").split("&")
        .filter { it.contains("=") }
        .associate { it.substringBefore("=") to it.substringAfter("=").let { v -> if (stripQuotes) v.trim('"') else v } }
    val resultCode: String? = fields["result_code"]
    val authCode: String? = fields["auth_code"]
    val userId: String? = fields["user_id"]
}
