/*
 * Hosts the React Native component "mivevio" and prepares its window at launch. onCreate stores
 * the instance in a companion field, shows the boot splash, resets a stored running flag, requests
 * location permission, lets the window draw into the display cutout, offers the Navigation terms
 * dialog when they are not yet accepted, pads content above the keyboard, and lets the activity
 * show over the lock screen. Permission results pass through EasyPermissions back to the request
 * method, and onDestroy clears the stored instance only if it is still this one.
 */
package com.mivevio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.android.libraries.navigation.NavigationApi
import com.zoontek.rnbootsplash.RNBootSplash
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "mivevio"

  override fun onCreate(savedInstanceState: Bundle?) {
    // The superclass receives null instead of savedInstanceState, so no saved state is restored
    // when the activity is recreated.
    super.onCreate(null)
    // onCreate assigns this and onDestroy clears it, so the companion's activity getter returns the
    // most recently created instance while it lives.
    mCurrentActivity = this
    RNBootSplash.init(R.drawable.splash, this)
    val sharedPref = getSharedPreferences("MainPager", MODE_PRIVATE)
    // Each launch writes running=false to the private MainPager preferences; apply() commits in
    // memory at once and saves to disk in the background.
    var editor = sharedPref.edit()
    editor.putBoolean("running", false)
    editor.apply()
    requestLocationPermission()
    val params = window.attributes
    params.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    window.attributes = params

    // The dialog is shown only while the terms are unaccepted, and the listener ignores the
    // answer, so a refusal leads to the dialog again on the next onCreate.
    if (!NavigationApi.areTermsAccepted(getApplication())) {
      NavigationApi.showTermsAndConditionsDialog(
              this,
              "Log Bug",
              object : NavigationApi.OnTermsResponseListener {
                override fun onTermsResponse(accepted: Boolean) {}
              }
      )
    }

    val contentView = findViewById<View>(android.R.id.content)
    // The keyboard inset becomes the bottom padding while the other sides are kept, and the insets
    // are returned unconsumed so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
      val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
      view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, imeInsets.bottom)
      insets
    }
    handleLockScreen()
  }

  companion object {
    private var mCurrentActivity: Activity? = null

    @JvmStatic
    val activity: Activity?
      get() = mCurrentActivity
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so later getIntent() calls see the newest one rather than the
    // launch intent.
    setIntent(intent)
    handleLockScreen()
  }

  private fun handleLockScreen() {
    setShowWhenLocked(true)
    setTurnScreenOn(true)
  }

  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return DefaultReactActivityDelegate(
            this,
            mainComponentName,

            // If you opted-in for the New Architecture, we
            // enable the Fabric Renderer.
            DefaultNewArchitectureEntryPoint.fabricEnabled
    )
  }

  /**
   * After request code 100 is granted, EasyPermissions calls this method again, and hasPermissions
   * then returns early.
   */
  @AfterPermissionGranted(100)
  private fun requestLocationPermission() {
    val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    if (EasyPermissions.hasPermissions(this, *perms)) {
      return
    }

    EasyPermissions.requestPermissions(this, "Please grant location permission", 100, *perms)
  }
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to EasyPermissions, which dispatches to the method annotated with the
    // matching request code.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onDestroy() {
    super.onDestroy()
    // This identity check keeps a newer instance, created before this one is destroyed, from being
    // cleared.
    if (mCurrentActivity === this) {
      mCurrentActivity = null
    }
  }
}
