/*
 * Mirrors a list of prize entries with a status block and a separate size value, following the doc
 * comment's sample. Beyond the sample fields, each entry also carries a use flag, an expiry date
 * and a creation time. Both classes are Serializable, with plain accessors only.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class PackageList implements Serializable {

    /**
     * prizes : [{"id":1174,"name":"精灵碎片131","prizeId":131,"type":2,"smallImage":""}]
     * size : 8
     * common : {"code":0,"msg":"success"}
     */

    private CommonDTO common;
    /**
     * Kept separately from prizes; nothing here checks that it matches prizes.size().
     */
    private Integer size;
    private List<PrizesDTO> prizes;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public Integer getSize() {
        return size;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setPrizes(List<PrizesDTO> prizes) {
        this.prizes = prizes;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Shares its name with PackageIndex.PrizesDTO, but it is a different type with different
     * fields, so imports have to pick the right one.
     */
    public static class PrizesDTO implements Serializable {
        /**
         * id : 1174
         * name : 精灵碎片131
         * prizeId : 131
         * type : 2
         * smallImage :
         */

        private Integer id;
        private String name;
        private Integer prizeId;
        private Integer type;
        private String smallImage;
        /**
         * Boxed Boolean, so isIsUse() can return null, and using the result directly in an if then
         * throws NullPointerException.
         */
        private Boolean isUse;
        /**
         * Primitive longs, unlike the boxed fields above, so a missing expiry or creation time
         * reads as 0 rather than null.
         */
        private long expireDate;
        private long createDt;

        public long getCreateDt() {
            return createDt;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPrizeId() {
            return prizeId;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public Integer getType() {
            return type;
        }

        public Boolean isIsUse() {
            return isUse;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsUse(Boolean use) {
            isUse = use;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrizeId(Integer prizeId) {
            this.prizeId = prizeId;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setType(Integer type) {
            this.type = type;
        }

    }
}
