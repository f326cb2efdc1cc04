/*
 * Builds two fixed lists of eight Typemodel entries each. Each entry pairs an image resource with
 * three integers, and Typemodel.getfz picks one of them by a progress value.
 */
package com.app.util;

import com.qualania.R;
import com.qualania.entity.Typemodel;

import java.util.ArrayList;

public class TypemodelFactory {

    public static ArrayList<Typemodel> createDpdList() {
        ArrayList<Typemodel> typeModels = new ArrayList<>();
        // getfz returns the second argument above 26, the third from 16 to 26 and the fourth at 15
        // or below. For dpd01, progress 30 gives -50, progress 20 gives -20 and progress 10 gives
        // 60.
        typeModels.add(new Typemodel(R.mipmap.dpd01,-50,-20,60));
        typeModels.add(new Typemodel(R.mipmap.dpd02,-40,-20,50));
        typeModels.add(new Typemodel(R.mipmap.dpd03,-50,-10,40));
        typeModels.add(new Typemodel(R.mipmap.dpd04,-50,-10,30));
        typeModels.add(new Typemodel(R.mipmap.dpd05,10,60,20));
        typeModels.add(new Typemodel(R.mipmap.dpd06,10,60,15));
        typeModels.add(new Typemodel(R.mipmap.dpd07,50,80,10));
        typeModels.add(new Typemodel(R.mipmap.dpd08,60,90,6));
        return typeModels;
    }

    public static ArrayList<Typemodel> createJwdList() {
        ArrayList<Typemodel> typeModels = new ArrayList<>();
        // Every jwd entry has 90 as its third value, so progress from 16 to 26 always yields 90.
        // For jwd03, progress 30 gives 80 and progress 10 gives -80.
        typeModels.add(new Typemodel(R.mipmap.jwd01,50,90,-50));
        typeModels.add(new Typemodel(R.mipmap.jwd02,20,90,-20));
        typeModels.add(new Typemodel(R.mipmap.jwd03,80,90,-80));
        typeModels.add(new Typemodel(R.mipmap.jwd04,30,90,-30));
        typeModels.add(new Typemodel(R.mipmap.jwd05,40,90,-10));
        typeModels.add(new Typemodel(R.mipmap.jwd06,10,90,-10));
        typeModels.add(new Typemodel(R.mipmap.jwd07,20,90,-20));
        typeModels.add(new Typemodel(R.mipmap.jwd08,10,90,-10));
        return typeModels;
    }
}
