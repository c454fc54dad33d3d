/*
 * Exposes a React Native module named NativeModule that gives JavaScript a set of constants read
 * from a native library, logs analytics events, reports the device's messaging instance token and
 * reads remote config values. The native library is loaded in the constructor, which must happen
 * before getConstants calls the native getters. The analytics and remote config clients are
 * created lazily on first use and then reused.
 */
package evrero.preschoolttc.nav;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class NativeModule extends ReactContextBaseJavaModule {
    private FirebaseAnalytics firebaseAnalytics;

    private FirebaseRemoteConfig remoteConfig;

    private static ReactApplicationContext _reactContext;
    NativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Loads the native library that implements the four native getters below; if the library
        // cannot be found, constructing the module fails with a link error.
        System.loadLibrary("keys");
        this._reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "NativeModule";
    }

    private native String getBaseUrl();
    private native String getBaseUrlDev();
    private native String getDomainDev();
    private native String getYoutubeApiKey();


     @Override
    public Map<String, Object> getConstants() {
        // Each value comes straight from a native getter, and JavaScript reads it as a constant
        // under the key shown.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("BASE_URL", getBaseUrl());
        constants.put("BASE_URL_DEV", getBaseUrlDev());
        constants.put("DOMAIN_DEV", getDomainDev());
        constants.put("YOUTUBE_API_KEY", getYoutubeApiKey());

        return constants;
    }

    @ReactMethod
    public void setNotificationCallback(Callback callback) {
    }

    @ReactMethod
    public void tracking(String key, ReadableMap props){
        if(firebaseAnalytics == null){
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(_reactContext);
        }
        // A null props map logs nothing, so an event name on its own is never recorded.
        if (props!= null) {
            firebaseAnalytics.logEvent(key, Arguments.toBundle(props));
        }
    }

    @ReactMethod
    public void getDeviceToken(Callback callback){
        // The callback is invoked only from this listener, with the result's token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            callback.invoke(instanceIdResult.getToken());
        });
    }

    @ReactMethod
    public void getConfig(final String key, final Callback callback){
        if(remoteConfig == null){
            this.remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            configSettingsBuilder.setMinimumFetchIntervalInSeconds(5L);
            FirebaseRemoteConfigSettings configSettings = configSettingsBuilder.build();
            remoteConfig.setConfigSettings(configSettings);
        }
        // fetch(0) asks for values with zero cache expiration. The listener runs whether the fetch
        // succeeded or failed, so after a failure the key is read from the values already active.
        // An exception during the read calls back with no arguments.
        remoteConfig.fetch(0)
                .addOnCompleteListener(task -> {
                    remoteConfig.activate();
                    try {
                        Object value = remoteConfig.getString(key);
                        callback.invoke(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.invoke();
                    }
                })
        ;
    }
}
