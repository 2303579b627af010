/*
 * Builds the JSON body of an ad request. A NewApiRequest instance holds the placement and app
 * identifiers, and generateRequestBody combines them with device, network, location and extra
 * values read at call time. The companion's helpers do the reading. Each queries a system service,
 * Build or the file system through AndroidUtils' application context, and many fall back to an
 * empty string, a fixed default or UNKNOWN when that fails. The helpers keep no state between
 * calls, so each body reflects the device as it is when the body is built.
 */
package com.dalsalia.huyusdk.bean

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView
import com.google.gson.JsonObject
import com.dalsalia.huyusdk.utils.AndroidUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

/**
 * The four constructor values are mutable and are written into the body unchanged on every call to
 * generateRequestBody.
 */
class NewApiRequest(var adPositionId: String, var appId: String, var adToken: String, var appPackage: String) {
    /**
     * Created once per request object; its ssid and isProxy become the extraInfo section of every
     * body this object builds.
     */
    private val extra: ZhiKeExtra = ZhiKeExtra()
    /**
     * Zero, the default, or any negative value means "not set", and the body then uses the display
     * size instead; adHeight follows the same rule.
     */
    var adWidth = 0
    var adHeight = 0

    /**
     * Returns a fresh JsonObject on each call, with top-level keys plus the sections app, device,
     * network, geo and extraInfo in that order. Several helpers swallow their own errors, so a
     * missing permission usually gives an empty or default value rather than an exception. The
     * location lookup has its own try, so a location failure still yields a body with a geo
     * section.
     */
    fun generateRequestBody(): JsonObject {
        val postData = JsonObject()
        postData.addProperty("adPositionId", adPositionId)
        postData.addProperty("adToken", adToken)
        // The ad size sent is adWidth and adHeight when the caller set them, else the full display
        // size in pixels, the same values later sent as screenWidth and screenHeight.
        postData.addProperty("adWidth", if (adWidth > 0) adWidth else getWidth())
        postData.addProperty("adHeight", if (adHeight > 0) adHeight else getHeight())
        val app = JsonObject()
        app.addProperty("appId", appId)
        // getAppName falls back to a fixed default name when the label lookup throws.
        app.addProperty("appName", getAppName(AndroidUtils.getApplicationContext()))
        app.addProperty("appPackage", appPackage)
        // A fixed string, not read from the installed package.
        app.addProperty("appVersion", "59")
        postData.add("app", app)
        val device = JsonObject()
        device.addProperty("osType", 1)
        device.addProperty("osVersion", getOsVersion())
        device.addProperty("provider", getProvider())
        device.addProperty("model", getModel())
        device.addProperty("deviceType", 1)
        device.addProperty("serialno", getDeviceSN())
        device.addProperty("imei", getImei())
        device.addProperty("imsi", getImsi())
        device.addProperty("androidId", getAndroidId())
        device.addProperty("oaid", AndroidUtils.oaId)
        device.addProperty("androidApiLevel", getSDKInt())
        device.addProperty("screenOrientation", 1)
        device.addProperty("screenWidth", getWidth())
        device.addProperty("screenHeight",  getHeight())
        // Both screenDpi and screenPpi carry densityDpi; a device reporting 480 sends 480 for both
        // keys.
        device.addProperty("screenDpi", getScreenPpi())
        device.addProperty("screenPpi",getScreenPpi())
        // getMac runs twice per body, once here and once for the network section, so the two "mac"
        // values are read independently.
        device.addProperty("mac",getMac(AndroidUtils.getApplicationContext()))
        postData.add("device", device)
        val network = JsonObject()
        network.addProperty("networkType",  getNetworkType())
        network.addProperty("networkCarrierName", getCellularOperatorType())
        // The user agent comes from AndroidUtils, not from this class's own getUserAgent.
        network.addProperty("userAgent", AndroidUtils.getUserAgent())
        network.addProperty("mac", getMac(AndroidUtils.getApplicationContext())) //再次调用
        postData.add("network", network)
        val geo = JsonObject()
        try {
            val locationManager = AndroidUtils.getApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the first provider in the list decides both sourceType and which last-known
            // location is read. For example, a list whose first entry is the passive provider
            // gives sourceType 0 and that provider's fix, even when GPS is also listed.
            val providers = locationManager.allProviders
            if (providers != null && providers.size != 0) {
                val provider = providers[0]
                if (LocationManager.GPS_PROVIDER == provider) {
                    geo.addProperty("sourceType", 2)
                } else if (LocationManager.NETWORK_PROVIDER == provider) {
                    geo.addProperty("sourceType", 1)
                } else {
                    geo.addProperty("sourceType", 0)
                }
                // A missing last-known location throws here, and the catch below then attaches
                // "geo" with empty coordinates.
                val lastKnownLocation = locationManager.getLastKnownLocation(provider)!!
                // Here coordinates, accuracy and time are sent as strings, while the no-provider
                // branch below sends accuracy and time as numbers.
                geo.addProperty("lng", lastKnownLocation.longitude.toString() + "")
                geo.addProperty("lat", "" + lastKnownLocation.latitude)
                geo.addProperty("locationAccuracy", "" + lastKnownLocation.accuracy)
                geo.addProperty("locationTime", "" + lastKnownLocation.time)
            } else {
                // With no providers, geo still gets the full set of keys, with empty coordinates
                // and the current time as locationTime.
                geo.addProperty("sourceType", 0)
                geo.addProperty("lng", "")
                geo.addProperty("lat", "")
                geo.addProperty("locationAccuracy", 0)
                geo.addProperty("locationTime", System.currentTimeMillis())
            }
            postData.add("geo", geo)
        } catch (e: Exception) {
            e.printStackTrace()
            // Anything that throws in the try lands here before "geo" has been attached to
            // postData, so it is attached here with empty coordinates.
            geo.addProperty("lng", "")
            geo.addProperty("lat", "")
            postData.add("geo", geo)
        }
        val extInfo = JsonObject()
        extInfo.addProperty("ssid", extra.ssid)
        extInfo.addProperty("isProxy", extra.isProxy)
        postData.add("extraInfo", extInfo)
        return postData
    }

    companion object {
        /**
         * Codes returned by getNetworkType. They are vars, so any reassignment changes what every
         * later request reports.
         */
        var UNKNOWN = 0
        var WIFI = 1
        var Net2G = 2
        var Net3G = 3
        var Net4G = 4
        var Net5G = 5
        var ETHERNET = 6

        /**
         * 获取连接类型
         * 需要添加权限 <p> android.permission.ACCESS_NETWORK_STATE</p>
         */

        fun getNetworkType(): Int {
            // Classifies the active network first by its connectivity type and then, for mobile
            // types, by the telephony subtype. For example, TYPE_MOBILE with NETWORK_TYPE_LTE
            // gives Net4G (4). The result is UNKNOWN when there is no active network, the type or
            // subtype is not listed, or any Exception is thrown, such as a SecurityException from
            // the telephony read.
            var netType = UNKNOWN
            try {
                val connectivityManager = AndroidUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info =
                    connectivityManager.activeNetworkInfo ?: return UNKNOWN
                when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> netType = WIFI
                    ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (
                        getTelephonyManager(AndroidUtils.getApplicationContext()).networkType
                    ) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> netType =
                            Net2G

                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> netType =
                            Net3G

                        TelephonyManager.NETWORK_TYPE_LTE -> netType = Net4G
                        TelephonyManager.NETWORK_TYPE_NR -> netType = Net5G
                        else -> return UNKNOWN
                    }

                    ConnectivityManager.TYPE_ETHERNET -> netType = ETHERNET
                    else -> return UNKNOWN
                }
            } catch (t: Exception) {
                netType = UNKNOWN
            }
            return netType
        }

        /**
         * Used for the mobile-subtype lookup in getNetworkType.
         */
        fun getTelephonyManager(context: Context): TelephonyManager {
            return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }

        /**
         * 获取手机的IMEI
         */
        fun getImei(): String {
            // Returns deviceId, or "" when it is null or the read throws SecurityException; any
            // other exception reaches the caller.
            try {
                val manager = AndroidUtils.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return if (manager != null) {
                    manager.deviceId ?: ""
                } else {
                    ""
                }
            } catch (e: SecurityException) {
            }
            return ""
        }

        /**
         * 获取IMSI
         */
        fun getImsi(): String {
            // Same rule as getImei, applied to subscriberId: null or SecurityException gives "".
            try {
                val telephonyManager = AndroidUtils.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return telephonyManager?.subscriberId ?: ""
            } catch (e: SecurityException) {
            }
            return ""
        }

        /**
         * 获取安卓id
         */
        fun getAndroidId(): String {
            // A null ANDROID_ID becomes "".
            val androidId = Settings.Secure.getString(AndroidUtils.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID)
            return androidId ?: ""
        }


        /**
         * 获取设备品牌
         */
        fun getProvider(): String {
            return Build.BRAND ?: ""
        }

        /**
         * 获取设备型号
         */
        fun getModel(): String {
            return Build.MODEL ?: ""
        }


        fun getDeviceSN(): String {
            // Returned with no null fallback, unlike the other Build getters here.
            return Build.SERIAL
        }


        fun getOsVersion(): String {
            return Build.VERSION.RELEASE ?: ""
        }

        fun getSDKInt(): Int {
            return Build.VERSION.SDK_INT
        }

        fun getWidth(): Int {
            // Full display width in pixels from the application resources. When adWidth is unset,
            // this one value fills both adWidth and screenWidth in the body.
            return AndroidUtils.getApplicationContext().getResources().getDisplayMetrics().widthPixels
        }

        fun getHeight(): Int {
            return AndroidUtils.getApplicationContext().getResources().getDisplayMetrics().heightPixels
        }

        fun getScreenPpi(): Int {
            // densityDpi is the density bucket value, for example 320 or 480, not a measured pixel
            // density.
            return AndroidUtils.getApplicationContext().getResources().getDisplayMetrics().densityDpi
        }

        /**
         * 获取应用名称
         */
        @Synchronized
        fun getAppName(context: Context): String {
            // A non-zero labelRes is resolved as a string resource. Otherwise the literal
            // nonLocalizedLabel is used, and a null label there throws into the catch below.
            return try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // labelRes is 0 when the label is a literal string rather than a resource; that
                // string is then the nonLocalizedLabel.
                val labelRes = packageInfo.applicationInfo.labelRes
                if (labelRes != 0) context.resources.getString(labelRes) else packageInfo.applicationInfo.nonLocalizedLabel.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "陕西麻将" //异常时候给个默认名
            }
        }


        fun getMac(context: Context?): String? {
            // The strategy is chosen by SDK level. Levels up to 22 read WifiInfo, because the
            // first branch is checked first even though the second also matches 22, so the second
            // branch only runs on 23. Level 24 and above scan the network interfaces. For example,
            // on API 23 the sysfs file read decides the result.
            var mac: String? = "02:00:00:00:00:00"
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                mac = getMacDefault(context)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mac = getMacAddress()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mac = getMacFromHardware()
            }
            return mac
        }


        private fun getMacDefault(context: Context?): String? {
            // Returns the fixed default with no context, and null when connectionInfo is
            // unavailable or throws. Otherwise it returns the WifiInfo address uppercased, so
            // "ab:cd:…" becomes "AB:CD:…".
            var mac = "02:00:00:00:00:00"
            if (context == null) {
                return mac
            }
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                ?: return mac
            var wifiInfo: WifiInfo? = null
            try {
                wifiInfo = wifi.connectionInfo
            } catch (ignored: Exception) {
            }
            if (wifiInfo == null) {
                return null
            }
            mac = wifiInfo.macAddress
            if (!TextUtils.isEmpty(mac)) {
                mac = mac.uppercase(Locale.ENGLISH)
            }
            return mac
        }

        /**
         * 从 /sys/class/net/wlan0/address 读取MAC地址
         */
        private fun getMacAddress(): String? {
            // The first line of the sysfs file replaces the default. If opening or reading throws
            // IOException, the default is returned. `use` closes the reader on both paths.
            var macAddress = "02:00:00:00:00:00"


            val bufferedReader: BufferedReader
            try {
                bufferedReader = BufferedReader(FileReader(File("/sys/class/net/wlan0/address")))
                macAddress = bufferedReader.use { it.readLine() }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return macAddress
        }

        private fun getMacFromHardware(): String? {
            try {
                // Looks only at an interface named wlan0, compared ignoring case. It returns "" if
                // that interface has no hardware address, and the fixed default if none matches or
                // any exception is thrown.
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue

                    val macBytes = nif.hardwareAddress ?: return ""

                    val macBuilder = StringBuilder()
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A, 0x1B,
                    // 0x2C build "0A:1B:2C:", and the trailing colon is then removed to give
                    // "0A:1B:2C".
                    for (b in macBytes) {
                        macBuilder.append(String.format("%02X:", b))
                    }

                    if (macBuilder.length > 0) {
                        macBuilder.deleteCharAt(macBuilder.length - 1)
                    }
                    return macBuilder.toString()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return "02:00:00:00:00:00"
        }

        /**
         * 获取运营类别
         */
        fun getCellularOperatorType(): String {
            // Always returns one of three fixed carrier labels. No SIM (empty simOperator) or
            // mobile data reported off both give the label that the second operator-code group
            // maps to. Codes outside all listed groups get the first group's label.
            return if (!hasSim(AndroidUtils.getApplicationContext())) {
                "中国移动"
            } else if (!isMobileDataEnabled(AndroidUtils.getApplicationContext())) {
                "中国移动"
            } else {
                val tm = AndroidUtils.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val operator = tm.simOperator
                when {
                    "46001" == operator || "46006" == operator || "46009" == operator -> "中国联通"
                    "46000" == operator || "46002" == operator || "46004" == operator || "46007" == operator -> "中国移动"
                    "46003" == operator || "46005" == operator || "46011" == operator -> "中国电信"
                    else -> "中国联通"
                }
            }

        }

        /**
         *
         * Detect whether open cellular data
         */
        fun isMobileDataEnabled(context: Context): Boolean {
            // Calls the non-public getMobileDataEnabled through reflection. Any Throwable, such as
            // a missing method or denied access, leaves false, and getCellularOperatorType then
            // never reaches the simOperator lookup.
            var isMobileDataEnable = false
            try {
                val method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
                method.isAccessible = true
                val tm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isMobileDataEnable = method.invoke(tm) as Boolean
            } catch (ignored: Throwable) {
            }

            return isMobileDataEnable
        }

        /**
         * 判断是否有SIM卡
         */
        private fun hasSim(context: Context): Boolean {
            // Any non-empty simOperator counts as a SIM being present.
            val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = mTelephonyManager.simOperator
            return !TextUtils.isEmpty(operator)
        }

        fun getUserAgent(): String {
            // Constructs a new WebView on each call just to read its default user-agent string;
            // WebView construction is expected on the main thread.
            return WebView(AndroidUtils.getApplicationContext()).settings.userAgentString
        }

        fun getIpAddress(context: Context): String? {
            // With Wi-Fi enabled it decodes the connection's int address. Otherwise it scans the
            // interfaces, whether or not another network is actually up.
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return if (wifiManager.isWifiEnabled) {
                val wifiinfo = wifiManager.connectionInfo
                intToIp(wifiinfo.ipAddress)
            } else {
                getIpAddress()
            }
        }

        private fun intToIp(i: Int): String {
            return (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
        }

        private fun getIpAddress(): String? {
            try {
                // Returns the first address that is neither loopback nor link-local, in interface
                // enumeration order, which may be an IPv6 literal. It returns null if there is
                // none or a SocketException is thrown.
                val enNetI = NetworkInterface.getNetworkInterfaces()
                while (enNetI.hasMoreElements()) {
                    val netI = enNetI.nextElement()
                    val enumIpAddr = netI.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
