// Stand-in for the ad SDK's ATNetworkConfirmInfo: a plain value handed to download confirmations.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
