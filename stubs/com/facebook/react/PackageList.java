package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native's autolinked package list; no autolinked package is built here. */
public class PackageList {
  public PackageList(ReactNativeHost host) {
  }

  public List<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
