/*
 * Pairs each gender's API string with its Chinese display label.
 */
package com.evrano.sanaig.library.model

enum class Gender(val value: String, val desc: String) {
    MALE("male", "男"),
    FEMALE("female", "女")
}
