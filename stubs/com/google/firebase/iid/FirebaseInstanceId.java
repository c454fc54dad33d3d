package com.google.firebase.iid;

import c.d.a.d.i.h;

import java.util.UUID;

/** Stand-in for Firebase's instance id: one random messaging token per app, kept. */
public class FirebaseInstanceId {
  private static final FirebaseInstanceId instance = new FirebaseInstanceId();
  private final String token = UUID.randomUUID().toString();

  public static FirebaseInstanceId k() {
    return instance;
  }

  public h<p> e() {
    return new h<>(new p(token));
  }
}
