/*
 * Number of gift cells on one grid page, shared by both gift adapters.
 */
package com.netease.nim.uikit.business.session.gift

const val COUNT_PER_PAGE = 8
