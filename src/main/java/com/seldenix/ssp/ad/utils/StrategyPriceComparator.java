package com.seldenix.ssp.ad.utils;

import com.seldenix.ssp.ad.bean.SAAllianceAdStrategyUnitData;

import java.util.Comparator;

public class StrategyPriceComparator implements Comparator<SAAllianceAdStrategyUnitData> {

    //按联运价格降序排列
    @Override
    public int compare(SAAllianceAdStrategyUnitData person1, SAAllianceAdStrategyUnitData person2) {
        // Sorts highest sortPrice first; equal prices return 0. A price that is not an integer throws
        // NumberFormatException.
        int price1 = Integer.parseInt(person1.getsortPrice());
        int price2 = Integer.parseInt(person2.getsortPrice());
        return Integer.compare(price2, price1);
    }
}
