package com.facebook.soloader;

import android.content.Context;

/** Stand-in for React Native's native library loader; there is nothing to unpack here. */
public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }
}
