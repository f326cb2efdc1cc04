// Stand-in for the address picker library (not served): a county; mode 1 picks none.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {

    private String name;

    public String getName() {
        return name;
    }
}
