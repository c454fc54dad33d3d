package com.google.firebase.iid;

/** Stand-in for Firebase's instance id result: the messaging token. */
public class p {
  private final String token;

  p(String token) {
    this.token = token;
  }

  public String a() {
    return token;
  }
}
