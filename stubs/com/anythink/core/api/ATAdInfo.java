// Stand-in for the ad SDK's ATAdInfo: a plain value handed to the ad callbacks.
package com.anythink.core.api;

public class ATAdInfo {
}
