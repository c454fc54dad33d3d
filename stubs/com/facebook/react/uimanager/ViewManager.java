package com.facebook.react.uimanager;

/** Stand-in for React Native's view manager; no views are built here. */
public abstract class ViewManager {
}
