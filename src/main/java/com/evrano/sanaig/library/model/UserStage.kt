/*
 * Lists the stages a user passes through while completing their profile, and pairs each stage with
 * a lowercase string value.
 */
package com.evrano.sanaig.library.model

/**
 * 用户完善资料的阶段
 */
enum class UserStage(val value: String) {
    NONE(""),
    PROFILE_REQUIRED("profile_required"),
    PHONE_NUMBER_REQUIRED("phone_number_required"),
    INITIALIZED("initialized");

    companion object {
        /**
         * Compares the given text with the constant name, such as PROFILE_REQUIRED, and not with
         * value. Null or any text that matches no constant gives NONE.
         */
        fun fromName(name: String?): UserStage {
            return values().find { stage ->
                stage.name == name
            } ?: NONE
        }
    }
}
