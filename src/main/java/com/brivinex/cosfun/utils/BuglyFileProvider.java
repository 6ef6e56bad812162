/*
 * Subclasses the support library's FileProvider without adding members, giving it its own provider
 * class.
 */
package com.brivinex.cosfun.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
