// Stand-in for Meizu's notification builder: a plain value the receiver ignores.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
