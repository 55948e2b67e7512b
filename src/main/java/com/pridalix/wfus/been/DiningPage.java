/*
 * An empty class that declares no fields, methods or supertype.
 */
package com.pridalix.wfus.been;

public class DiningPage
{
}
