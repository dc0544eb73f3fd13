/*
 * Converts a longitude/latitude pair by turning it into polar form, adjusting the radius and
 * angle, then converting back and adding fixed offsets.
 */
package com.selvonix.woyuehui.utils;

/**
 * 火星坐标系(GCJ-02，高德)转百度坐标系(BD-09)
 */
public class GCJ02_BD09 {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Takes longitude first but builds Gps with latitude first; mixing up the orders swaps the
     * coordinates.
     */
    public static Gps gcj02_To_Bd09(double lon, double lat) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static class Gps {
        public double lat;
        public double lon;

        public Gps(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
