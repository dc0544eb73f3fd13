/*
 * Holds one hotel the user searched for, as a display name and an integer hotel id. Both are set
 * by the constructor and can be changed later through plain setters.
 */
package com.selvonix.woyuehui.entity;

/**
 * One searched hotel kept in the history list (table SEARCH_HISTORY_HOTEL_ENTITY, no key).
 */
public class SearchHistoryHotelEntity {

    private String hotelName;
    private int hotelId;

    public SearchHistoryHotelEntity(String hotelName, int hotelId) {
        this.hotelName = hotelName;
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }
}
