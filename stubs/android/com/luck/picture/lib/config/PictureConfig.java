// Stands in for PictureSelector 2 com.luck.picture.lib.config.PictureConfig: the picker's request code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
