/*
 * Declares an empty public class with no fields or methods.
 */
package com.norbera.android.file;

public class FileProviders {
}
