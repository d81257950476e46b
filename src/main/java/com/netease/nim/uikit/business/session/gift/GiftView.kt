/*
 * Declares an empty GiftView class that has no members or behavior.
 */
package com.netease.nim.uikit.business.session.gift

class GiftView
