/*
 * Holds a name, an int price, a time and seven more String fields, all set at once by the only
 * constructor and each readable and replaceable through its getter and setter. No no-argument
 * constructor exists, so every instance needs all ten values up front.
 */
package com.selvonix.woyuehui.entity;

public class PKHotelEntity {
    private String wifi ;
    private String name ;
    private String time ;
    private String clock ;
    private String breakfast ;
    private String hairdrier ;
    private String bathroom ;
    private String tv ;
    private String stop;
    private int price ;

    /**
     * The parameter order is name, price, time, wifi, clock, tv, bathroom, hairdrier, breakfast,
     * stop, which differs from the field order. Nine of the ten are Strings, so two swapped
     * arguments still compile and silently land in the wrong fields; callers must follow this
     * order exactly.
     */
    public PKHotelEntity(String name,int price,String time, String wifi, String clock, String tv, String bathroom, String hairdrier, String breakfast,String stop) {
        this.name = name;
        this.price = price ;
        this.time=time;
        this.wifi = wifi;
        this.clock = clock;
        this.tv = tv;
        this.bathroom = bathroom;
        this.hairdrier = hairdrier;
        this.breakfast = breakfast;
        this.stop=stop;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getClock() {
        return clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getHairdrier() {
        return hairdrier;
    }

    public void setHairdrier(String hairdrier) {
        this.hairdrier = hairdrier;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
