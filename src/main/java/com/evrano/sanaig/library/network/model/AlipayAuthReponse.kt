package com.evrano.sanaig.library.network.model

/** The Alipay auth info string handed to AuthTask. */
data class AlipayAuthReponse(val orderString: String?)
