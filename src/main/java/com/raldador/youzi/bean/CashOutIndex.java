/*
 * Holds a value with no logic of its own: a shared CommonDTO, an Integer currency, a double amount
 * and a list of nested entries, each carrying four boxed numbers (ads, id, loginTimes, money).
 * Every member is a plain getter or setter with no checks, so whatever a caller or mapper stores
 * is returned unchanged.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class CashOutIndex {

    private CommonDTO common;
    private Integer currency;
    private List<ListDTO> list;
    /**
     * Primitive, so it reads 0.0 when never set, unlike the boxed money in ListDTO, which reads
     * null.
     */
    private double money;

    public CommonDTO getCommon() {
        return common;
    }

    public Integer getCurrency() {
        return currency;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public double getMoney() {
        return money;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Every field is boxed and starts null; a getter returns null until its setter runs, and
     * unboxing such a null into an int or double throws NullPointerException.
     */
    public static class ListDTO {
        private Integer ads;
        private Integer id;
        private Integer loginTimes;
        private Double money;

        public Integer getAds() {
            return ads;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLoginTimes() {
            return loginTimes;
        }

        public Double getMoney() {
            return money;
        }

        public void setAds(Integer ads) {
            this.ads = ads;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLoginTimes(Integer loginTimes) {
            this.loginTimes = loginTimes;
        }

        public void setMoney(Double money) {
            this.money = money;
        }
    }
}
