// Stand-in for the address picker library (not served): a dialog that lists the provinces of the app's asset
// china_address.json, then the picked province's cities; mode 1 (province and city) gives a null county.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AddressPicker {

    private final Activity activity;

    private int addressMode;

    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is stored but never read: both lists are always shown and the county is always
     * null. In the library, the mode chooses which wheels the picker shows.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        ProvinceEntity[] provinces;
        try (Reader reader = new InputStreamReader(activity.getAssets().open("china_address.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, ProvinceEntity[].class);
        } catch (IOException e) {
            throw new IllegalStateException("china_address.json", e);
        }
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(names(provinces), (dialog, which) -> {
            ProvinceEntity province = provinces[which];
            List<CityEntity> cities = province.getCityList();
            new AlertDialog.Builder(activity).setTitle(province.getName())
                    .setItems(names(cities.toArray(new CityEntity[0])), (cityDialog, city) -> {
                        if (listener != null) {
                            listener.onAddressPicked(province, cities.get(city), null);
                        }
                    }).show();
        }).show();
    }

    private static String[] names(Object[] entities) {
        String[] names = new String[entities.length];
        for (int i = 0; i < entities.length; i++) {
            names[i] = entities[i] instanceof ProvinceEntity
                    ? ((ProvinceEntity) entities[i]).getName() : ((CityEntity) entities[i]).getName();
        }
        return names;
    }
}
