// Stand-in for Meizu's PushSwitchStatus: a plain value the receiver ignores.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
