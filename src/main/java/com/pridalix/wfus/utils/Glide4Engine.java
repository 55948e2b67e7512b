package com.pridalix.wfus.utils;

/**
 * The image engine handed to the media picker (SmartMediaPicker.Builder.withImageEngine). The
 * picker in this build uses the system's own picker screens and asks the engine for nothing.
 */
public class Glide4Engine {
}
