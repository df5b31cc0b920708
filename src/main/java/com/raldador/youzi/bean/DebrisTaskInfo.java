/*
 * Models the puzzle reply. Each prize lists its pieces, with the count the user holds and the slot
 * each piece fills, and one task shows progress toward more pieces. Every field is readable only
 * through a getter.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The puzzle task: the prizes whose pieces the user collects, and the task that earns pieces.
 * prizes starts empty, so the screen can count it before the first reply.
 */
public class DebrisTaskInfo {

    private CommonDTO common;
    private List<PrizesDTO> prizes = new ArrayList<>();
    private TaskDTO task;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public TaskDTO getTask() {
        return task;
    }

    /**
     * A prize (type 2 physical, 4 an icon) and its pieces.
     */
    public static class PrizesDTO {
        /**
         * The numeric fields here are boxed and may be null, so callers must check them before
         * unboxing into arithmetic.
         */
        private Integer id;
        private String name;
        private Integer type;
        private String bigImage;
        /**
         * Each piece of this prize, in reply order; this class never sorts them by position.
         */
        private List<PiecesDTO> pieces;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public String getBigImage() {
            return bigImage;
        }

        public List<PiecesDTO> getPieces() {
            return pieces;
        }

        /**
         * One piece of the picture: how many the user holds and where it sits.
         */
        public static class PiecesDTO {
            private Integer id;
            private Integer count;
            private Integer position;

            public Integer getId() {
                return id;
            }

            public Integer getCount() {
                return count;
            }

            public Integer getPosition() {
                return position;
            }
        }
    }

    /**
     * The task that earns pieces, with its progress currentNumber of number.
     */
    public static class TaskDTO {
        private String name;
        /**
         * Progress reads as currentNumber of number, e.g. 3 of 5. Both are boxed, so a missing
         * value is null, not zero.
         */
        private Integer currentNumber;
        private Integer number;

        public String getName() {
            return name;
        }

        public Integer getCurrentNumber() {
            return currentNumber;
        }

        public Integer getNumber() {
            return number;
        }
    }
}
