/*
 * Two package-private strings, icon and name, with no accessors.
 */
package com.pridalix.wfus.been;

public class Type {
    String icon ;
    String name ;
}
