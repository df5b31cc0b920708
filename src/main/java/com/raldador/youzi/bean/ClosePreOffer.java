/*
 * Models the offer reply that CloseUtil reads before it shows its choice dialog. The user's coins
 * and each type's price share one unit, so CloseUtil compares them directly.
 */
package com.raldador.youzi.bean;

import java.util.List;

/**
 * Reply of close/preOffer: the relation types the user may offer, each with its price in coins,
 * and the user's coins.
 */
public class ClosePreOffer {

    private int currency;
    private List<TypesBean> types;

    public int getCurrency() {
        return currency;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {
        /**
         * Sent back as closeType when the user applies for this type.
         */
        private int type;
        private String typeName;
        private int price;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getPrice() {
            return price;
        }
    }
}
