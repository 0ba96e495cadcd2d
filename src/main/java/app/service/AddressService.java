/*
 * init parses the bundled JSON into three static lists that stay index-aligned. Index p of
 * addressList is a province, cityNames.get(p) holds its city labels, and areaNames.get(p) holds
 * one district list per city. Each call clears and refills the same list objects.
 */
package app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrivia.arouter.provider.InitService;
import com.torrivia.entity.AddressAllBean;

import java.util.ArrayList;
import java.util.List;

import app.util.AssetReader;

/**
 * Region data for the address pickers: provinces, with the city names of each province and the
 * district names of each city, read from assets/address.json when ARouter first starts this
 * provider (AppBaseInit). Screens read the lists as fields or through the getters.
 */
@Route(path = "/address/service")
public class AddressService implements InitService {
    /**
     * The same list objects live for the whole process, so a reference a screen took earlier sees
     * the refilled contents after init.
     */
    public static ArrayList<AddressAllBean> addressList = new ArrayList<>();
    public static ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * areaNames.get(p).get(c) holds the district labels of city c in province p; for example, the
     * second city of the first province is areaNames.get(0).get(1).
     */
    public static ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    public static ArrayList<AddressAllBean> getAddressList() {
        return addressList;
    }

    public static ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getAreaNames() {
        return areaNames;
    }

    @Override
    public void init(Context context) {
        String json = AssetReader.readAsset(context, "address.json");
        List<AddressAllBean> data = new Gson().fromJson(json, new TypeToken<List<AddressAllBean>>() {
        }.getType());
        // The lists are cleared before the null check, so if parsing yields null they end up empty
        // rather than keeping earlier data.
        addressList.clear();
        cityNames.clear();
        areaNames.clear();
        if (data == null) return;
        addressList.addAll(data);
        for (AddressAllBean province : addressList) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            // Each province and each city needs a children list, because both loops iterate them
            // directly.
            for (AddressAllBean.CityBean city : province.children) {
                cities.add(city.label);
                ArrayList<String> cityAreas = new ArrayList<>();
                for (AddressAllBean.CityBean area : city.children) {
                    cityAreas.add(area.label);
                }
                areas.add(cityAreas);
            }
            // Added after the city loop, so index p here matches province p in addressList.
            cityNames.add(cities);
            areaNames.add(areas);
        }
    }
}
