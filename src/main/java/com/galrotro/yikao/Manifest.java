/*
 * Declares the app's custom JPush message permission name as a string constant.
 */
package com.galrotro.yikao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galrotro.yikao.permission.JPUSH_MESSAGE";
  }
}
