// Stand-in for Meizu's SubTagsStatus: a plain value the receiver ignores.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
