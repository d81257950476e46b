package com.evrano.sanaig.ui.av

/** ARouter paths the screens navigate by name. */
object RouterConstants {
    object AVModule {
        /** The call screen, placing a video call to the route's parcelable "user". */
        const val PATH_VIDEO_IDENTIFY = "/app/av/call"
    }

    object UserModule {
        const val PATH_AUTH_CAMERA = "/app/auth/real-people"
        const val PATH_CONTACTS = "/app/contact/home"
    }
}
