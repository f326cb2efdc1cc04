// Stand-in for the address picker library (not served): a city of china_address.json.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {

    private String name;

    public String getName() {
        return name;
    }
}
