/*
 * Holds one region from the city list: id, parent id, level, name, pinyin initials, first letter
 * and coordinates, all filled through setters. It is Parcelable so that it can go into an Intent
 * or Bundle. writeToParcel writes the eight fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Parent id and level are carried through the parcel but have
 * no getters.
 */
package com.selvonix.woyuehui.index.locacity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市列表中的一个地区：id（行政区划代码）、上级 id、级别、名称、拼音首字母和经纬度。
 */
public class CityEntity implements Parcelable {

    private int id;
    private int parent_id;
    private int level;
    private String cityStr;
    private String pinyin_lite;
    /**
     * CityListAdapter subtracts 'A' from this letter to find the city's group and also shows it as
     * the group header.
     */
    private char firstLetter;
    private double latitude;
    private double longitude;

    public CityEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getPinyin_lite() {
        return pinyin_lite;
    }

    public void setPinyin_lite(String pinyin_lite) {
        this.pinyin_lite = pinyin_lite;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 与 Parcel 构造函数的读取顺序一致
        dest.writeInt(this.id);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.level);
        dest.writeString(this.cityStr);
        dest.writeString(this.pinyin_lite);
        // Parcel has no char writer, so the char is written as its int code and the constructor
        // casts it back.
        dest.writeInt(this.firstLetter);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads in the same order as writeToParcel. A new field must be added at the same place in
     * both methods, or every later value is read from the wrong slot.
     */
    protected CityEntity(Parcel in) {
        this.id = in.readInt();
        this.parent_id = in.readInt();
        this.level = in.readInt();
        this.cityStr = in.readString();
        this.pinyin_lite = in.readString();
        this.firstLetter = (char) in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
