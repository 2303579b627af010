// Stand-in for Meizu's SubAliasStatus: a plain value the receiver ignores.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
