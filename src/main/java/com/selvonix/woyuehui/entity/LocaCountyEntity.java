/*
 * Carries a list of CityEntity objects between Android components as a Parcelable. writeToParcel
 * writes the list, and CREATOR rebuilds an instance through the protected constructor, which reads
 * the list back.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvonix.woyuehui.index.locacity.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class LocaCountyEntity implements Parcelable {

    private List<CityEntity> cityEntities;

    public List<CityEntity> getCityEntities() {
        return cityEntities;
    }

    public void setCityEntities(List<CityEntity> cityEntities) {
        this.cityEntities = cityEntities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.cityEntities);
    }

    public LocaCountyEntity() {
    }

    /**
     * The list is created before reading because readList fills an existing list, and CityEntity's
     * class loader is needed to rebuild each element.
     */
    protected LocaCountyEntity(Parcel in) {
        this.cityEntities = new ArrayList<CityEntity>();
        in.readList(this.cityEntities, CityEntity.class.getClassLoader());
    }

    public static final Creator<LocaCountyEntity> CREATOR = new Creator<LocaCountyEntity>() {
        @Override
        public LocaCountyEntity createFromParcel(Parcel source) {
            return new LocaCountyEntity(source);
        }

        @Override
        public LocaCountyEntity[] newArray(int size) {
            return new LocaCountyEntity[size];
        }
    };
}
