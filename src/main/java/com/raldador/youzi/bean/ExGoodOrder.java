/*
 * Serializable wrapper around one order record whose fields live in the nested OrderInfoDTO; the
 * wrapper only stores and returns that object. ExGoodOrderList reuses the nested type for lists of
 * orders. Every field of the nested class is a boxed type, so a value that was never filled in
 * stays null rather than zero. Callers that unbox results such as getCoinNumber, getState or
 * getDiscountPrice into primitives must check for null first.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class ExGoodOrder implements Serializable {

    /**
     * Null until setOrderInfo is called; getOrderInfo never creates an instance.
     */
    private OrderInfoDTO orderInfo;

    public OrderInfoDTO getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoDTO orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Static and Serializable, so it can be built without an enclosing ExGoodOrder and serialized
     * on its own, as when it is held in ExGoodOrderList.
     */
    public static class OrderInfoDTO implements Serializable{

        private String address;
        /**
         * Boxed Integer, separate from number; neither value is derived from the other here.
         */
        private Integer coinNumber;
        /**
         * Long stored exactly as set; createDt and updateDt are not compared or kept in order by
         * this class.
         */
        private Long createDt;
        private String did;
        /**
         * Double rather than an exact decimal type, so the price carries binary floating-point
         * rounding and should be formatted with that in mind.
         */
        private Double discountPrice;
        private String goodDesc;
        private Integer goodsType;
        private Integer id;
        private String img;
        private String name;
        private Integer number;
        private String orderId;
        private String phone;
        private String province;
        private String remark;
        /**
         * Raw state code stored as given; no meaning is assigned to its values in this class.
         */
        private Integer state;
        private Long updateDt;
        private String userName;

        public String getAddress() {
            return address;
        }

        public Integer getCoinNumber() {
            return coinNumber;
        }

        public Long getCreateDt() {
            return createDt;
        }

        public String getDid() {
            return did;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }

        public String getGoodDesc() {
            return goodDesc;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public Integer getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public Integer getNumber() {
            return number;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getState() {
            return state;
        }

        public Long getUpdateDt() {
            return updateDt;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoinNumber(Integer coinNumber) {
            this.coinNumber = coinNumber;
        }

        public void setCreateDt(Long createDt) {
            this.createDt = createDt;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDiscountPrice(Double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setGoodDesc(String goodDesc) {
            this.goodDesc = goodDesc;
        }

        public void setGoodsType(Integer goodsType) {
            this.goodsType = goodsType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setUpdateDt(Long updateDt) {
            this.updateDt = updateDt;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
