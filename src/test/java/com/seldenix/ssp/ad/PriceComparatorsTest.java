/*
 * Builds lists with Gson, sorts them with the SDK's two price comparators, and checks the order:
 * highest first, ties left in input order, and whole numbers required for strategy units. Each
 * test parses its own JSON, so the tests share no state.
 */
package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.seldenix.ssp.ad.bean.SAAllianceAdStrategyUnitData;
import com.seldenix.ssp.ad.bean.Sdkinfo;
import com.seldenix.ssp.ad.utils.SdkPriceComparator;
import com.seldenix.ssp.ad.utils.StrategyPriceComparator;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The waterfall's order: strategy units by whole-number price, bidders by decimal price, highest first. */
public class PriceComparatorsTest {

    @Test
    public void strategyUnitsSortByWholePriceHighestFirst() {
        // Prices are strings here. Sorted as strings in descending order they would give "90",
        // "300", "120", so 300 first and 90 last shows the comparator compares numbers.
        List<SAAllianceAdStrategyUnitData> units = Arrays.asList(new Gson().fromJson(
                "[{sortPrice:'90'},{sortPrice:'300'},{sortPrice:'120'}]", SAAllianceAdStrategyUnitData[].class));
        units.sort(new StrategyPriceComparator());
        assertEquals("300", units.get(0).getsortPrice());
        assertEquals("90", units.get(2).getsortPrice());
    }

    @Test
    public void biddersSortByDecimalPriceHighestFirst() {
        // 1.75 ahead of 1.5 shows that the decimals count, and the last test shows whole-number
        // parsing would reject them.
        List<Sdkinfo> bidders = Arrays.asList(new Gson().fromJson(
                "[{sortPrice:'1.5'},{sortPrice:'1.75'},{sortPrice:'0.2'}]", Sdkinfo[].class));
        bidders.sort(new SdkPriceComparator());
        assertEquals("1.75", bidders.get(0).sortPrice);
        assertEquals("0.2", bidders.get(2).sortPrice);
    }

    @Test
    public void strategyUnitsOfEqualPriceKeepTheServersOrder() {
        List<SAAllianceAdStrategyUnitData> units = Arrays.asList(new Gson().fromJson(
                "[{sortPrice:'100',originid:'first'},{sortPrice:'100',originid:'second'}]", SAAllianceAdStrategyUnitData[].class));
        // List.sort is stable, so equal prices keep the server's order only if the comparator
        // returns 0 for them, which is what this checks.
        units.sort(new StrategyPriceComparator());
        assertEquals("first", units.get(0).getOriginid());
    }

    @Test
    public void biddersOfEqualPriceKeepTheServersOrder() {
        List<Sdkinfo> bidders = Arrays.asList(new Gson().fromJson(
                "[{sortPrice:'1.5',originid:'first'},{sortPrice:'1.5',originid:'second'}]", Sdkinfo[].class));
        bidders.sort(new SdkPriceComparator());
        assertEquals("first", bidders.get(0).getOriginid());
    }

    /**
     * The comparator must throw NumberFormatException on "1.5" rather than round or order it.
     */
    @Test(expected = NumberFormatException.class)
    public void aStrategyPriceThatIsNoWholeNumberIsRejected() {
        new StrategyPriceComparator().compare(new Gson().fromJson("{sortPrice:'1.5'}", SAAllianceAdStrategyUnitData.class),
                new Gson().fromJson("{sortPrice:'2'}", SAAllianceAdStrategyUnitData.class));
    }
}
