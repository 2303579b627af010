// Stand-in for Meizu's UnRegisterStatus: a plain value the receiver ignores.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
