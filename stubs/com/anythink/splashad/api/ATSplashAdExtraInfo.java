// Stand-in for the ad SDK's ATSplashAdExtraInfo: a plain value handed to onAdDismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
