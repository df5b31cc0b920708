package com.seldenix.ssp.ad.utils;

import com.seldenix.ssp.ad.bean.Sdkinfo;

import java.util.Comparator;

/**
 * 自定义比较规则
 */
public class SdkPriceComparator implements Comparator<Sdkinfo> {

    //按联运价格降序排列
    @Override
    public int compare(Sdkinfo person1, Sdkinfo person2) {
        // Sorts highest sortPrice first. A non-numeric price throws NumberFormatException. Equal
        // prices compare as 0.
        float price1 = Float.parseFloat(person1.sortPrice);
        float price2 = Float.parseFloat(person2.sortPrice);
        return Float.compare(price2, price1);
    }
}
