/* Stand-in for firebase-common-ktx's `Firebase` entry object (see FirebaseAnalytics). */
package com.google.firebase.ktx

object Firebase
