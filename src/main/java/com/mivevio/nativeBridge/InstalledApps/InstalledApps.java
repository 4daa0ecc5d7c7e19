/*
 * Exposes a React Native module named InstalledApps that lists the packages installed on the
 * device. One call gathers every package from the PackageManager, builds an array of maps with
 * packageName and appName, and sends it back to JS through a callback that takes an error first
 * and the result second.
 */
package com.mivevio.nativeBridge.InstalledApps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;

public class InstalledApps extends ReactContextBaseJavaModule {

  /**
   * Set from the ReactApplicationContext in the constructor, and used only to reach the
   * PackageManager.
   */
  Context _context;

  public InstalledApps(ReactApplicationContext reactContext) {
    super(reactContext);
    _context = reactContext;
  }
  @NonNull
  @Override
  public String getName() {
    return "InstalledApps";
  }
  @ReactMethod
  public void getListOfInstalledApps(Callback callback) {
    try {
      PackageManager pm = _context.getPackageManager();
      WritableArray localWritableArray = new WritableNativeArray();
      // A flags value of 0 asks for the basic PackageInfo only, with no extra sections such as
      // permissions or activities.
      List<PackageInfo> packs = pm.getInstalledPackages(0);
      for (PackageInfo p : packs) {
        WritableMap localWritableMap = new WritableNativeMap();
        String packageName = p.packageName;
        localWritableMap.putString("packageName", packageName);
        ApplicationInfo ai = p.applicationInfo;
        String appName = ai.loadLabel(pm).toString();
        localWritableMap.putString("appName", appName);
        localWritableArray.pushMap(localWritableMap);
      }
      // On success the error slot is null, so JS receives (null, [{packageName, appName}, ...]).
      callback.invoke(null, localWritableArray);
    } catch (Exception e) {
      String msg = e.toString();
      // Any exception thrown inside the loop drops the partly built array, and JS receives
      // (e.toString(), null) instead.
      callback.invoke(msg, null);
    }
  }
}
