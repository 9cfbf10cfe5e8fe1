/*
 * Holds one wallpaper address, fixed at construction, that CustomAdapter reads to find its asset.
 */
package com.albelio.fondos.lgbtworldamor;

/**
 * One wallpaper, named by its address, such as file:///android_asset/lg-1.jpg.
 */
public class Custom_Items {
    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
