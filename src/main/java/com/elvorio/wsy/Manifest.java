package com.elvorio.wsy;

/**
 * Holds the custom permission name required to use the push service.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission required to use
     * PushService.
     */
    public static final String gmtw = "getui.permission.GetuiService.com.elvorio.gmtw";
  }
}
