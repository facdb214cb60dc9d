/*
 * Keeps display density, screen size, refresh rate and hard-keyboard state in shared companion
 * fields, filled in by initialize. Constructing an instance stores the context provider and calls
 * initialize with the context from CustomApplication.getAppContext(). dpToPx reads the stored
 * density. isNetworkAvailable needs the provider, so an instance must be constructed first. On
 * Android R and later, updateWindowMetrics stores densityDpi in density, which is why dpToPx
 * checks for values above 10.
 */
package com.rd.allwishes.greetingmaker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import com.elvizo.apis.models.Content
import interfaces.ContextProvider
import kotlin.math.ceil

class AndroidUtilities(provider: ContextProvider) {
    companion object DisplayUtils {
        /** The companion under the name its Java callers use. */
        @JvmField
        val utils = DisplayUtils
        var content: Content? = null
        private val tag = "AndroidUtilities"
        var density = 1f
        var displaySize = Point()
        val displayMetrics = DisplayMetrics()
        var refreshRate = 60.0f

        /**
         * Set only by the constructor; isNetworkAvailable throws through !! while it is still
         * null.
         */
        private var contextProvider : ContextProvider? = null
        var hasHardKeyboard = false

        /**
         * With a null newConfig, the context's current configuration is used instead. An exception
         * is logged and leaves the fields partly updated.
         */
        fun initialize(context: Context, newConfig: Configuration?) {
            try {
                density = context.resources.displayMetrics.density
                var config = newConfig
                if (config == null) {
                    config = context.resources.configuration
                }
                if (config != null) {
                    // A hard keyboard counts only when the device reports keys and the keyboard is
                    // not hidden.
                    hasHardKeyboard = config.keyboard != Configuration.KEYBOARD_NOKEYS && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
                    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // On R and later, only displaySize and density are replaced; displayMetrics
                    // and refreshRate keep their previous values.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        updateWindowMetrics(context, config)
                    } else {
                        val display = manager.defaultDisplay
                        if (display != null) {
                            display.getMetrics(displayMetrics)
                            display.getSize(displaySize)
                            refreshRate = display.refreshRate
                        }
                        if (config.screenWidthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED) {
                            val newSize =
                                ceil((config.screenWidthDp * density).toDouble()).toInt()
                            // The configuration's dp size overrides the display size only when
                            // they differ by more than 3 px, e.g. 360 dp × 2.75 = 990 against 1080
                            // gives a difference of 90, so x becomes 990.
                            if (Math.abs(displaySize.x - newSize) > 3) {
                                displaySize.x = newSize
                            }
                        }
                        if (config.screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
                            val newSize =
                                ceil((config.screenHeightDp * density).toDouble()).toInt()
                            if (Math.abs(displaySize.y - newSize) > 3) {
                                displaySize.y = newSize
                            }
                        }
                    }

                    Log.w(
                        "TAG",
                        "density = " + density + " display size = " + displaySize.x + " " + displaySize.y + " " + displayMetrics.xdpi + "x" + displayMetrics.ydpi
                    )
                }
            } catch (e: Exception) {
                Log.w("TAG", e)
            }
        }

        fun dpToPx(value: Float): Int {
            // A zero value returns 0 without rounding.
            return if (value == 0f) {
                0
            } else {
               // A density above 10 holds a dpi value, so it is scaled by 160 first
               if(density > 10f) {
                   (ceil((density/160 * value).toDouble()).toInt())
                } else {
                   // Scale factor branch, e.g. density 2.5 and value 10 gives 25; in the dpi
                   // branch 440/160 × 10 = 27.5 is rounded up to 28.
                   ceil((density * value).toDouble()).toInt()
                }
            }
        }

        fun isNetworkAvailable(): Boolean {
            var provider = contextProvider!!
            var connectivityManager = provider.getContext().getSystemService("connectivity") as ConnectivityManager

            // Returns true whenever any active network info is reported.
            return connectivityManager.activeNetworkInfo != null
        }

        fun updateWindowMetrics(context: Context, configuration: Configuration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = manager.currentWindowMetrics
                // Navigation bar and cutout insets are taken even when hidden, so 1080×2400 bounds
                // with a 126 px bottom inset give 1080×2274.
                val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())

                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom
                val bounds = metrics.bounds
                displaySize = Point(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
                // Stores the dpi value, for example 440, rather than a scale factor.
                density = configuration.densityDpi.toFloat()

                Log.w(
                    "TAG",
                    "30 density = " + density + " display size = " + displaySize.x + " " + displaySize.y + " " + displayMetrics.xdpi + "x" + displayMetrics.ydpi
                )
            }
        }
    }

    /**
     * Passing a null configuration makes initialize use the context's current one.
     */
    init {
        contextProvider = provider
        var context = CustomApplication.getAppContext()
        var newConfig: Configuration? = null
        initialize(context, newConfig)
    }
}
