package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings and their builder. */
public class j {
  public static class b_2 {
    public b_2 a(long seconds) {
      return this;
    }

    public j a() {
      return new j();
    }
  }
}
