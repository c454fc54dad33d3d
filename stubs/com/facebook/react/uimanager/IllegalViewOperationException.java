package com.facebook.react.uimanager;

/** Stand-in for React Native's exception of the same name. */
public class IllegalViewOperationException extends RuntimeException {
}
