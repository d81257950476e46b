package com.evrano.sanaig.ui.invite

/** Routes the invite screens open, as the @Route paths of their screens give them. */
object RouterConstants {
    object UserModule {
        const val PATH_AUTH_CAMERA = "/app/auth/real-people"
        const val PATH_CONTACTS = "/app/contact/home"
    }
}
