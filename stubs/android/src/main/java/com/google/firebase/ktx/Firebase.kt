// Stand-in for firebase-common-ktx's Firebase object (com.google.firebase.ktx), left out with the rest of
// Firebase, whose services are Google's servers, which cannot be reached here. The receiver of the
// Firebase.messaging extension.
package com.google.firebase.ktx

object Firebase
