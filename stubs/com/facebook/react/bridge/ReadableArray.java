package com.facebook.react.bridge;

import java.util.ArrayList;

/** Stand-in for React Native's array of values passed from JavaScript: a plain list. */
public class ReadableArray extends ArrayList<Object> {
  public String getString(int index) {
    return (String) get(index);
  }
}
