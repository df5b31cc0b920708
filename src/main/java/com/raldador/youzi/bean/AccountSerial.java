/*
 * Plain getter and setter holder for an account summary: a currency code, a money amount, an
 * outgoing amount, a CommonDTO and a list of ListBean entries. No logic links the fields. The
 * amounts are not computed from the list, so each value must be set on its own.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;

public class AccountSerial {
    private CommonDTO common;
    private int currency;
    private double money;
    private double outMoney;
    /**
     * Declared as ArrayList rather than List, so the setter accepts and the getter returns only
     * that concrete type. It stays null until set.
     */
    private ArrayList<ListBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(double outMoney) {
        this.outMoney = outMoney;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One list entry: a creation timestamp held as a long, a name, a number and a type string.
     */
    public static class ListBean {
        private long createDt;
        private String name;
        private int number;
        private String type;

        public long getCreateDt() {
            return createDt;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
