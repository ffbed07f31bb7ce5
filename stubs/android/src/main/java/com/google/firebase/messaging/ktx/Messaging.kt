// Stand-in for firebase-messaging-ktx (com.google.firebase.messaging.ktx), left out with the rest of Firebase,
// whose services are Google's servers, which cannot be reached here. Firebase.messaging is
// FirebaseMessaging.getInstance(), as in the library.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
