// Stand-in for zxing-lite 1.x (com.king.zxing): when the scanner turns the torch on.
package com.king.zxing.camera;

public enum FrontLightMode {
    /** Torch on while scanning. */
    ON,
    /** Torch on when the light sensor reads dark, off again when it reads bright. */
    AUTO,
    /** Torch never on. */
    OFF
}
