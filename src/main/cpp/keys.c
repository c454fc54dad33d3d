/* The native "keys" library of NativeModule: each value is a build setting (see pom.xml). */
#include <jni.h>

#define KEY(name, value) \
  JNIEXPORT jstring JNICALL Java_evrero_preschoolttc_nav_NativeModule_##name(JNIEnv *env, jobject thiz) { \
    return (*env)->NewStringUTF(env, value); \
  }

KEY(getBaseUrl, BASE_URL)
KEY(getBaseUrlDev, BASE_URL_DEV)
KEY(getDomainDev, DOMAIN_DEV)
KEY(getYoutubeApiKey, YOUTUBE_API_KEY)
