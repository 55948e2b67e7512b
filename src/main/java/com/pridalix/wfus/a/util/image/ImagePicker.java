/*
 * Declares a class with no fields or methods, so it has no behaviour.
 */
package com.pridalix.wfus.a.util.image;

public class ImagePicker {
}
