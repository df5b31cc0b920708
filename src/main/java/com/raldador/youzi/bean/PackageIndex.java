/*
 * Mirrors a response holding a status block and a list of prizes, where each prize has a name, an
 * id, a type, a count and an image field, as in the doc comment's sample. Both classes implement
 * Serializable and have only getters and setters.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class PackageIndex implements Serializable {

    /**
     * prizes : [{"name":"精灵碎片30","prizeId":30,"type":2,"count":1,"bigImage":""}]
     * common : {"code":0,"msg":"success"}
     */

    private CommonDTO common;
    /**
     * Serialized with the rest of the object; CommonDTO is Serializable, as MsgList's
     * writeSerializable call requires.
     */
    private List<PrizesDTO> prizes;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setPrizes(List<PrizesDTO> prizes) {
        this.prizes = prizes;
    }

    public static class PrizesDTO implements Serializable {
        /**
         * name : 精灵碎片30
         * prizeId : 30
         * type : 2
         * count : 1
         * bigImage :
         */

        private String name;
        /**
         * Boxed Integer fields stay null when the source omits them, so unboxing getCount() or
         * getPrizeId() into an int throws NullPointerException in that case.
         */
        private Integer prizeId;
        private Integer type;
        private Integer count;
        private String bigImage;

        public String getBigImage() {
            return bigImage;
        }

        public Integer getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public Integer getPrizeId() {
            return prizeId;
        }

        public Integer getType() {
            return type;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrizeId(Integer prizeId) {
            this.prizeId = prizeId;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
