/*
 * Declares an empty public class with no fields or methods.
 */
package com.norbera.android.activity;

public class Activitys {


}
