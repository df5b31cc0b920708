/*
 * Holds a currency code and a money amount, and makes them Parcelable so an Account can be written
 * to and rebuilt from an Android Parcel. writeToParcel writes currency and then money. The Parcel
 * constructor and readFromParcel must read the fields back in that same order, or the amount is
 * misread.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
    /**
     * Boxed so it can be null; writeValue and readValue carry a null currency through the Parcel.
     */
    private Integer currency;
    private double money;

    public Account() {
    }

    public Integer getCurrency() {
        return currency;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Refills an existing instance using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.currency = (Integer) source.readValue(Integer.class.getClassLoader());
        this.money = source.readDouble();
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.currency);
        dest.writeDouble(this.money);
    }

    protected Account(Parcel in) {
        this.currency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.money = in.readDouble();
    }

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
