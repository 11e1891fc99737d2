package com.google.firebase.iid;

/**
 * Stand-in for Firebase's FirebaseInstanceId (Firebase is not served on Maven Central). As on a
 * device without Google services, there is no Firebase token: the app then registers for push
 * through JPush.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * @return null: no token is ever issued here
     */
    public String getToken() {
        return null;
    }
}
