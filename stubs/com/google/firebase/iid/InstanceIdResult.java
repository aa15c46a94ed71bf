/*
 * Stands in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the token of
 * this install, as FirebaseInstanceId hands it out.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
