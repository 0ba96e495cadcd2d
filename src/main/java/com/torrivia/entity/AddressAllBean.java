package com.torrivia.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One province of the region tree in assets/address.json: its code, its name and its cities, each
 * city holding its districts. The code is read as value (older screens) or id (newer ones).
 * Pickers show the label.
 */
public class AddressAllBean implements IPickerViewData, Serializable {
    @SerializedName(value = "value", alternate = {"id"})
    public String value;
    public String label;
    public List<CityBean> children = new ArrayList<>();

    public String getId() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * A city of a province, or a district of a city (which has no children).
     */
    public static class CityBean implements IPickerViewData, Serializable {
        @SerializedName(value = "value", alternate = {"id"})
        public String value;
        public String label;
        public List<CityBean> children = new ArrayList<>();

        public String getId() {
            return value;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<CityBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
