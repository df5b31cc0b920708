/*
 * Maps each of eight named slots to a PosIdBean, which holds sixteen string ids, one for each
 * place an ad is shown (splash, insert, reward, native and banner placements). A caller picks a
 * slot through its getter, then reads a placement id from the returned PosIdBean. Either step can
 * give null, because any slot or id left unset stays null. All eight slots share the one PosIdBean
 * type, so code that reads a placement works the same for every slot. No logic here selects a
 * slot.
 */
package com.raldador.youzi.bean;

public class AdFuseIds {
    /**
     * Underscored names are kept as given, and the accessors mirror them, for example getTopon_oc
     * and setTopon_oc. Renaming a field means renaming both accessors to keep them aligned.
     */
    private PosIdBean topon_oc;
    private PosIdBean lemon_oc;
    private PosIdBean gromore_mmwan;
    private PosIdBean gromore_oc;
    private PosIdBean gromore_baijing;
    private PosIdBean topon_youzi;
    private PosIdBean topon_mmwan;
    private PosIdBean lemon_youzi;

    public PosIdBean getTopon_oc() {
        return topon_oc;
    }

    public void setTopon_oc(PosIdBean topon_oc) {
        this.topon_oc = topon_oc;
    }

    public PosIdBean getLemon_oc() {
        return lemon_oc;
    }

    public void setLemon_oc(PosIdBean lemon_oc) {
        this.lemon_oc = lemon_oc;
    }

    public PosIdBean getGromore_mmwan() {
        return gromore_mmwan;
    }

    public void setGromore_mmwan(PosIdBean gromore_mmwan) {
        this.gromore_mmwan = gromore_mmwan;
    }

    public PosIdBean getGromore_oc() {
        return gromore_oc;
    }

    public void setGromore_oc(PosIdBean gromore_oc) {
        this.gromore_oc = gromore_oc;
    }

    public PosIdBean getGromore_baijing() {
        return gromore_baijing;
    }

    public void setGromore_baijing(PosIdBean gromore_baijing) {
        this.gromore_baijing = gromore_baijing;
    }

    public PosIdBean getTopon_youzi() {
        return topon_youzi;
    }

    public void setTopon_youzi(PosIdBean topon_youzi) {
        this.topon_youzi = topon_youzi;
    }

    public PosIdBean getTopon_mmwan() {
        return topon_mmwan;
    }

    public void setTopon_mmwan(PosIdBean topon_mmwan) {
        this.topon_mmwan = topon_mmwan;
    }

    public PosIdBean getLemon_youzi() {
        return lemon_youzi;
    }

    public void setLemon_youzi(PosIdBean lemon_youzi) {
        this.lemon_youzi = lemon_youzi;
    }

    /**
     * Static nested, so a PosIdBean can be created without an AdFuseIds instance. Each slot holds
     * the reference it was given, so two slots set with the same object change together.
     */
    public static class PosIdBean {
        /**
         * Field names start with an upper-case letter, while the accessors use the usual get/set
         * form; getFirstSplashAd returns FirstSplashAd. Any renaming must keep the field and both
         * its accessors in step.
         */
        private String FirstSplashAd;
        private String InsertAdGamaLoadSuccess;
        private String InsetAdAfterGameReward;
        private String InsetAdGameCheckPoint;
        /**
         * RewardAd and RewardAdH are independent strings; setting one leaves the other unchanged.
         */
        private String RewardAd;
        /**
         * Kept apart from FirstSplashAd; the two splash ids are separate values, and neither falls
         * back to the other here.
         */
        private String SplashAd;
        private String NativeAdDialogBottom;
        /**
         * Sits beside NativeAdDialogBottom as a second id for the same dialog-bottom place;
         * nothing here chooses between them.
         */
        private String BannerAdDialogBottom;
        private String NativeAdGameLoading;
        private String NativeAdChatRoom;
        private String NativeAdForumSquare;
        private String NativeAdFindPage;
        /**
         * First of four ids ending in H. Each is a separate value twinned with a base id above:
         * InsertAdGamaLoadSuccess, InsetAdAfterGameReward, InsetAdGameCheckPoint and RewardAd.
         */
        private String InsertAdGamaLoadSuccessH;
        private String InsetAdAfterGameRewardH;
        private String InsetAdGameCheckPointH;
        private String RewardAdH;

        public String getFirstSplashAd() {
            return FirstSplashAd;
        }

        public void setFirstSplashAd(String FirstSplashAd) {
            this.FirstSplashAd = FirstSplashAd;
        }

        public String getInsertAdGamaLoadSuccess() {
            return InsertAdGamaLoadSuccess;
        }

        public void setInsertAdGamaLoadSuccess(String InsertAdGamaLoadSuccess) {
            this.InsertAdGamaLoadSuccess = InsertAdGamaLoadSuccess;
        }

        public String getInsetAdAfterGameReward() {
            return InsetAdAfterGameReward;
        }

        public void setInsetAdAfterGameReward(String InsetAdAfterGameReward) {
            this.InsetAdAfterGameReward = InsetAdAfterGameReward;
        }

        public String getInsetAdGameCheckPoint() {
            return InsetAdGameCheckPoint;
        }

        public void setInsetAdGameCheckPoint(String InsetAdGameCheckPoint) {
            this.InsetAdGameCheckPoint = InsetAdGameCheckPoint;
        }

        public String getRewardAd() {
            return RewardAd;
        }

        public void setRewardAd(String RewardAd) {
            this.RewardAd = RewardAd;
        }

        public String getSplashAd() {
            return SplashAd;
        }

        public void setSplashAd(String SplashAd) {
            this.SplashAd = SplashAd;
        }

        public String getNativeAdDialogBottom() {
            return NativeAdDialogBottom;
        }

        public void setNativeAdDialogBottom(String NativeAdDialogBottom) {
            this.NativeAdDialogBottom = NativeAdDialogBottom;
        }

        public String getBannerAdDialogBottom() {
            return BannerAdDialogBottom;
        }

        public void setBannerAdDialogBottom(String BannerAdDialogBottom) {
            this.BannerAdDialogBottom = BannerAdDialogBottom;
        }

        public String getNativeAdGameLoading() {
            return NativeAdGameLoading;
        }

        public void setNativeAdGameLoading(String NativeAdGameLoading) {
            this.NativeAdGameLoading = NativeAdGameLoading;
        }

        public String getNativeAdChatRoom() {
            return NativeAdChatRoom;
        }

        public void setNativeAdChatRoom(String NativeAdChatRoom) {
            this.NativeAdChatRoom = NativeAdChatRoom;
        }

        public String getNativeAdForumSquare() {
            return NativeAdForumSquare;
        }

        public void setNativeAdForumSquare(String NativeAdForumSquare) {
            this.NativeAdForumSquare = NativeAdForumSquare;
        }

        public String getNativeAdFindPage() {
            return NativeAdFindPage;
        }

        public void setNativeAdFindPage(String NativeAdFindPage) {
            this.NativeAdFindPage = NativeAdFindPage;
        }

        public String getInsertAdGamaLoadSuccessH() {
            return InsertAdGamaLoadSuccessH;
        }

        public void setInsertAdGamaLoadSuccessH(String InsertAdGamaLoadSuccessH) {
            this.InsertAdGamaLoadSuccessH = InsertAdGamaLoadSuccessH;
        }

        public String getInsetAdAfterGameRewardH() {
            return InsetAdAfterGameRewardH;
        }

        public void setInsetAdAfterGameRewardH(String InsetAdAfterGameRewardH) {
            this.InsetAdAfterGameRewardH = InsetAdAfterGameRewardH;
        }

        public String getInsetAdGameCheckPointH() {
            return InsetAdGameCheckPointH;
        }

        public void setInsetAdGameCheckPointH(String InsetAdGameCheckPointH) {
            this.InsetAdGameCheckPointH = InsetAdGameCheckPointH;
        }

        /**
         * Last accessor pair. Nothing here reads ids by key, so a new placement id needs its own
         * field, getter and setter added in the same way.
         */
        public String getRewardAdH() {
            return RewardAdH;
        }

        public void setRewardAdH(String RewardAdH) {
            this.RewardAdH = RewardAdH;
        }
    }
}
