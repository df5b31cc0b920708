/*
 * Keeps a most-recent-first list of addresses and makes it Parcelable. addAddress moves a repeated
 * address to the front, or inserts a new one at the front after dropping the last entry once 20
 * are held. Address equality compares all three strings, which lets contains and remove find a
 * repeat. AddressList's Parcel constructor rebuilds the list through Address.CREATOR.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddressList implements Parcelable {
    private List<Address> addressList;


    public AddressList() {
    }

    /**
     * Creates the list lazily on the first call. Example: with 20 addresses held, adding a new one
     * removes index 19 and inserts at index 0, so the size stays 20. Adding one equal to an entry
     * removes that entry and reinserts it first, so the size is unchanged.
     */
    public void addAddress(Address address) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        if (addressList.contains(address)) {
            addressList.remove(address);
        } else {
            // The cap applies only on the new-address branch. A list of more than 20 set through
            // setAddressList or the list constructor loses just one entry per new address.
            if (addressList.size() >= 20) {
                addressList.remove(addressList.size() - 1);
            }
        }
        // Runs on both branches, so the added address always ends up at index 0.
        addressList.add(0, address);
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Address through its own writeToParcel. createTypedArrayList
        // in the Parcel constructor reads them back in the same order.
        dest.writeTypedList(this.addressList);
    }

    public AddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    protected AddressList(Parcel in) {
        this.addressList = in.createTypedArrayList(Address.CREATOR);
    }

    public static final Creator<AddressList> CREATOR = new Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };

    public static class Address implements Parcelable {
        private String userName;

        private String phoneNum;

        private String detailAddress;

        public Address(String userName, String phoneNum, String detailAddress) {
            this.userName = userName;
            this.phoneNum = phoneNum;
            this.detailAddress = detailAddress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }
            Address address = (Address) o;
            // Objects.equals treats two null fields as equal, so addresses with matching nulls
            // compare equal. hashCode uses the same three fields to stay consistent with this.
            return Objects.equals(userName, address.userName) &&
                    Objects.equals(phoneNum, address.phoneNum) &&
                    Objects.equals(detailAddress, address.detailAddress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int hashCode() {
            return Objects.hash(userName, phoneNum, detailAddress);
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order userName, phoneNum, detailAddress must match the reads in the Parcel
            // constructor below.
            dest.writeString(this.userName);
            dest.writeString(this.phoneNum);
            dest.writeString(this.detailAddress);
        }

        protected Address(Parcel in) {
            this.userName = in.readString();
            this.phoneNum = in.readString();
            this.detailAddress = in.readString();
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel source) {
                return new Address(source);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }
}
