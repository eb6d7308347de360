/*
 * Integer ids of bindable variables. setVariable matches its argument against them, and
 * notifyPropertyChanged reports them.
 */
package com.DALNEREN.GurdwaraBanglaSahib;

/**
 * Ids of the variables the bindings notify and set, as the data-binding compiler numbers them.
 */
public class BR {
  /**
   * Id 0 means all properties changed at once.
   */
  public static final int _all = 0;

  public static final int gurdwara = 1;

  public static final int gurpurabAndHistoricalDays = 2;

  public static final int gurudwaras = 3;

  public static final int item = 4;

  public static final int mediaUrl = 5;

  public static final int newsAndEvents = 6;

  public static final int notification = 7;

  public static final int sangraand = 8;

  public static final int textStatus = 9;
}
