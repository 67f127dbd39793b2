// Stand-in for the sign-in service's result of a sign-in (the app calls no member of it).
package com.google.firebase.auth;

public interface AuthResult {
}
