/*
 * Models the shop reply as nested lists: each tab in list holds selector entries, and each entry
 * wraps one good with the user's and today's exchange counts. Only GoodsBean is Serializable and
 * the outer classes are not, so an activity receives a single good rather than the whole shop.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The exchange shop: tabs (list), each with its goods and how often the user and everyone today
 * have exchanged them.
 */
public class ShoppingInfo {

    private CommonDTO common;
    /**
     * Unlike DebrisTaskInfo.prizes, this list is not initialised, so it is null until a reply sets
     * it; check it before reading its size.
     */
    private List<ListBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tab of the shop.
     */
    public static class ListBean {
        private String name;
        private List<ExchangeSelectorVosBean> exchangeSelectorVos;

        public String getName() {
            return name;
        }

        public List<ExchangeSelectorVosBean> getExchangeSelectorVos() {
            return exchangeSelectorVos;
        }
    }

    /**
     * A good with the user's exchange count (personCount) and today's count (dayCount), compared
     * with the good's limitPerson and limitDay.
     */
    public static class ExchangeSelectorVosBean {
        private GoodsBean goods;
        /**
         * Primitive counts, so an unset count reads as zero.
         */
        private int personCount;
        private int dayCount;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getPersonCount() {
            return personCount;
        }

        public int getDayCount() {
            return dayCount;
        }
    }

    /**
     * A good; Serializable, since it is passed to ExConfirmActivity as the "goods" extra. A limit
     * of 0 means no limit.
     */
    public static class GoodsBean implements Serializable {
        /**
         * Every field is a String, Integer or int, all of them serializable. A field of any other
         * type must also be serializable, or writing the extra will throw.
         */
        private String name;
        /**
         * Text as the reply gives it. coinNumber is a separate, boxed number that is null when
         * unset.
         */
        private String price;
        private Integer coinNumber;
        private String goodImg;
        private String goodValue;
        private String goodDesc;
        private int goodsType;
        private String goodCode;
        private int origin;
        /**
         * Plain ints, so an unset limit is 0, which is the value that means no limit.
         */
        private int limitDay;
        private int limitPerson;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Integer getCoinNumber() {
            return coinNumber;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getGoodValue() {
            return goodValue;
        }

        public String getGoodDesc() {
            return goodDesc;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public int getOrigin() {
            return origin;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public int getLimitPerson() {
            return limitPerson;
        }
    }
}
