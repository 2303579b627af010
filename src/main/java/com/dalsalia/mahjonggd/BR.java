package com.dalsalia.mahjonggd;

/**
 * A generated class to locate which resources are passed(to a generated view?) when a property is set in XML layouts.
 */
public class BR {
  /**
   * Zero is the catch-all binding id; notifying it refreshes every bound property.
   */
  public static final int _all = 0;
}
