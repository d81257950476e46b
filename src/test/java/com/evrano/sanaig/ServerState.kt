package com.evrano.sanaig

import apiserver.ApiServer
import com.google.gson.JsonObject

/*
 * What the server stand-in leaves to others, done by the tests alone: the billing service marking an
 * order paid (the stand-in's orders stay unpaid), income earned from other users, and account state.
 */

private fun ApiServer.field(name: String): Any =
    ApiServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun ApiServer.call(name: String, vararg args: Any) {
    val method = ApiServer::class.java.declaredMethods.single { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    synchronized(this) { method.invoke(this, *args) }
}

fun ApiServer.account(phone: String): Any = @Suppress("UNCHECKED_CAST") (field("byPhone") as Map<String, Any>)[phone]!!

private fun ApiServer.accountField(phone: String, name: String) = account(phone).javaClass.getDeclaredField(name).apply { isAccessible = true }

/** Sets one field of the account of [phone] (e.g. realPeople, alipay). */
fun ApiServer.setAccount(phone: String, name: String, value: Any) {
    accountField(phone, name).set(account(phone), value)
}

/** One field of the account of [phone] (e.g. diamonds). */
fun ApiServer.accountValue(phone: String, name: String): Any = accountField(phone, name).get(account(phone))

/** [phone] earns [diamonds] as the server books income from others' gifts and calls. */
fun ApiServer.earn(phone: String, diamonds: Long) = call("income", account(phone), diamonds, "收到礼物", "收益")

/** The one unpaid order of the account of [phone]. */
fun ApiServer.unpaidOrderId(phone: String): String {
    val id = account(phone).javaClass.getDeclaredField("id").apply { isAccessible = true }.get(account(phone))
    @Suppress("UNCHECKED_CAST")
    return (field("orders") as Map<String, JsonObject>).values.single { it.get("account").asString == id && it.get("status").asString == "unpaid" }.get("id").asString
}

/** The billing service confirms [orderId]: the order is recharged and its coins credited. */
fun ApiServer.payOrder(orderId: String) {
    @Suppress("UNCHECKED_CAST")
    val order = (field("orders") as Map<String, JsonObject>)[orderId]!!
    val owner = (field("byId") as Map<*, *>)[order.get("account").asString]!!
    order.addProperty("status", "recharged")
    call("coin", owner, order.get("amount").asLong, "充值", "充值")
}
