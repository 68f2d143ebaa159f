/*
 * A mutable holder for one coordinate pair with location state and city fields; the constructor
 * sets only the coordinates, leaving state 0 and both city fields null. PositionUtil returns each
 * converted point as a new Gps.
 */
package com.gardevex.mylib.utils;

/** A located point (latitude/longitude), its state (0 located, -1 failed) and city. */
public class Gps {
    private double wgLat;
    private double wgLon;
    private int state;
    private String cityName;
    private String cityId;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() { return wgLat; }

    public void setWgLat(double wgLat) { this.wgLat = wgLat; }

    public double getWgLon() { return wgLon; }

    public void setWgLon(double wgLon) { this.wgLon = wgLon; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public String getCityName() { return cityName; }

    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getCityId() { return cityId; }

    public void setCityId(String cityId) { this.cityId = cityId; }

    /**
     * Gives latitude then longitude with Java's default double formatting, e.g. "39.9,116.4".
     */
    @Override
    public String toString() { return wgLat + "," + wgLon; }
}
