/*
 * Holds app settings as plain values behind getters and setters, with one shared instance created
 * when the class loads and handed out by getOurRemote. Setters only store what they are given and
 * getters only return it, so nothing here parses, checks or fills in defaults. A String field
 * reads null, an int 0 and a boolean false until something sets it. Many of the enable-style
 * settings, such as enableBanner and enableNative, are Strings, so how their text is read is left
 * to the code that reads them.
 */
package com.teldevan.picturecraft.data;

/**
 * Fields are mutable and shared through the static instance, so a value one caller sets is what
 * every later reader of getOurRemote sees.
 */
public class RootData {
    private String offerCard;
    private String proOnMain;
    /**
     * EnhancerUrlfull, ColorizerUrlfull and RestorerUrlfull are separate fields from enhancerUrl,
     * colorizerUrl and restorerUrl further down; setting one of a pair leaves the other as it was.
     */
    private String EnhancerUrlfull;
    private String ColorizerUrlfull;
    private String RestorerUrlfull;
    /**
     * appVersion is an int while upgradeAppVersion below is a String, so comparing the two needs
     * one of them converted first.
     */
    private int appVersion;
    private String nativeOnChooseImage;
    /**
     * Reads false until setFreeTrial is called.
     */
    private boolean freeTrial;

    public String getNativeOnChooseImage() {
        return nativeOnChooseImage;
    }

    public void setNativeOnChooseImage(String nativeOnChooseImage) {
        this.nativeOnChooseImage = nativeOnChooseImage;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getOfferCard() {
        return offerCard;
    }

    public void setOfferCard(String offerCard) {
        this.offerCard = offerCard;
    }

    public String getProOnMain() {
        return proOnMain;
    }

    public void setProOnMain(String proOnMain) {
        this.proOnMain = proOnMain;
    }

    public String getEnhancerUrlfull() {
        return EnhancerUrlfull;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why this
     * assignment needs no this prefix.
     */
    public void setEnhancerUrlfull(String enhancerUrlfull) {
        EnhancerUrlfull = enhancerUrlfull;
    }

    public String getColorizerUrlfull() {
        return ColorizerUrlfull;
    }

    public void setColorizerUrlfull(String colorizerUrlfull) {
        ColorizerUrlfull = colorizerUrlfull;
    }

    public String getRestorerUrlfull() {
        return RestorerUrlfull;
    }

    public void setRestorerUrlfull(String restorerUrlfull) {
        RestorerUrlfull = restorerUrlfull;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    /**
     * These two booleans sit beside the String enableIap; each is stored and read on its own, and
     * setting one does not change the others.
     */
    private boolean enableIAPOnResult;
    private boolean enableIAPOnLaunch;

    private String enableIap;

    public boolean isEnableIAPOnResult() {
        return enableIAPOnResult;
    }

    public void setEnableIAPOnResult(boolean enableIAPOnResult) {
        this.enableIAPOnResult = enableIAPOnResult;
    }

    public boolean isEnableIAPOnLaunch() {
        return enableIAPOnLaunch;
    }

    public void setEnableIAPOnLaunch(boolean enableIAPOnLaunch) {
        this.enableIAPOnLaunch = enableIAPOnLaunch;
    }

    public String getEnableIap() {
        return enableIap;
    }

    public void setEnableIap(String enableIap) {
        this.enableIap = enableIap;
    }

    private String appOpenAd;

    private String server;
    private String IAPFlag;
    private String enableInterstitial;
    private String enableBanner;
    private String enableNative;
    private String enableOnLaunchInterstitial;
    private String enableNativeonMain;
    private String comicUrl;
    private String pixarUrl;
    private String caricatureUrl;
    private String illustrationUrl;
    private String crtnurlfromFB;
    private String nativeOnExit;
    private String nativeOnSave;
    private String bannerOnEdit;
    private String bannerOnSave;
    private String bannerOnCartoon;
    private String bannerOnSkychanger;
    private String bannerOnBgchanger;
    /**
     * Reads 0 until setMaxLimit is called, so a caller that treats it as a bound gets zero by
     * default.
     */
    private int MaxLimit;
    private String bgbaseUrl;

    public String getEnableNativeonMain() {
        return enableNativeonMain;
    }

    /**
     * Created once during class initialisation and never replaced, since the field is final; only
     * its contents change, through the setters.
     */
    private final static RootData ourRemote = new RootData();

    /**
     * Returns the same object on every call. The class declares no constructor, so the default
     * public one lets other code create separate instances whose values are not seen through this
     * method.
     */
    public static RootData getOurRemote() {
        return ourRemote;
    }

    private String upgradeAppVersion;

    public String getUpgradeAppVersion() {
        return upgradeAppVersion;
    }

    public void setUpgradeAppVersion(String upgradeAppVersion) {
        this.upgradeAppVersion = upgradeAppVersion;
    }

    private String removeads;

    public String getRemoveads() {
        return removeads;
    }

    public void setRemoveads(String removeads) {
        this.removeads = removeads;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getIAPFlag() {
        return IAPFlag;
    }

    public void setIAPFlag(String IAPFlag) {
        this.IAPFlag = IAPFlag;
    }

    public String getEnableInterstitial() {
        return enableInterstitial;
    }

    public void setEnableInterstitial(String enableInterstitial) {
        this.enableInterstitial = enableInterstitial;
    }

    public String getEnableBanner() {
        return enableBanner;
    }

    public void setEnableBanner(String enableBanner) {
        this.enableBanner = enableBanner;
    }

    public String getEnableNative() {
        return enableNative;
    }

    public void setEnableNative(String enableNative) {
        this.enableNative = enableNative;
    }

    public String getEnableOnLaunchInterstitial() {
        return enableOnLaunchInterstitial;
    }

    public void setEnableOnLaunchInterstitial(String enableOnLaunchInterstitial) {
        this.enableOnLaunchInterstitial = enableOnLaunchInterstitial;
    }

    public void setEnableNativeonMain(String enableNativeonMain) {
        this.enableNativeonMain = enableNativeonMain;
    }

    public String getComicUrl() {
        return comicUrl;
    }

    public void setComicUrl(String comicUrl) {
        this.comicUrl = comicUrl;
    }

    public String getPixarUrl() {
        return pixarUrl;
    }

    public void setPixarUrl(String pixarUrl) {
        this.pixarUrl = pixarUrl;
    }

    public String getCaricatureUrl() {
        return caricatureUrl;
    }

    public void setCaricatureUrl(String caricatureUrl) {
        this.caricatureUrl = caricatureUrl;
    }

    public String getIllustrationUrl() {
        return illustrationUrl;
    }

    public void setIllustrationUrl(String illustrationUrl) {
        this.illustrationUrl = illustrationUrl;
    }

    public String getCrtnurlfromFB() {
        return crtnurlfromFB;
    }

    public void setCrtnurlfromFB(String crtnurlfromFB) {
        this.crtnurlfromFB = crtnurlfromFB;
    }

    /**
     * Several setters from here on keep a lower-case letter after set, e.g. setbannerOnEdit, while
     * their getter may capitalise it, as getBannerOnEdit does; callers must use each spelling
     * exactly as written.
     */
    public void setnativeOnExit(String val) {
        nativeOnExit = val;
    }

    public String getnativeOnExit() {
        return nativeOnExit;
    }

    public void setnativeOnSave(String val) {
        nativeOnSave = val;
    }

    public String getnativeOnSave() {
        return nativeOnSave;
    }

    public void setbannerOnEdit(String val) {
        bannerOnEdit = val;
    }

    public String getBannerOnEdit() {
        return bannerOnEdit;
    }

    public void setbannerOnSave(String val) {
        bannerOnSave = val;
    }

    public String getBannerOnSave() {
        return bannerOnSave;
    }

    public void setbannerOnCartoon(String val) {
        bannerOnCartoon = val;
    }

    public String getBannerOnCartoon() {
        return bannerOnCartoon;
    }

    public void setbannerOnSkychanger(String val) {
        bannerOnSkychanger = val;
    }

    public String getBannerOnSkychanger() {
        return bannerOnSkychanger;
    }

    public void setbannerOnBgchanger(String val) {
        bannerOnBgchanger = val;
    }

    public int getMaxLimit() { return MaxLimit; }

    public void setMaxLimit(int val) {
        MaxLimit = val;
    }

    public String getBannerOnBgchanger() {
        return bannerOnBgchanger;
    }


    public void setbgbaseUrl(String val) {
        bgbaseUrl = val;
    }

    public String getBgbaseUrl() {
        return bgbaseUrl;
    }

    private String aibaseUrl;

    public void setaibaseUrl(String val) {
        aibaseUrl = val;
    }

    public String getAibaseUrl() {
        return aibaseUrl;
    }

    private String enhancerUrl;

    public void setenhancerUrl(String val) {
        enhancerUrl = val;
    }

    public String getEnhancerUrl() {
        return enhancerUrl;
    }

    private String colorizerUrl;

    public void setcolorizerUrl(String val) {
        colorizerUrl = val;
    }

    public String getColorizerUrl() {
        return colorizerUrl;
    }

    private String restorerUrl;

    public void setrestorerUrl(String val) {
        restorerUrl = val;
    }

    public String getRestorerUrl() {
        return restorerUrl;
    }

    private String arcaneUrl;
    public String getArcaneUrl() {
        return arcaneUrl;
    }

    public void setArcaneUrl(String arcaneUrl) {
        this.arcaneUrl = arcaneUrl;
    }
    private String skychangerUrl;

    public void setskychangerUrl(String val) {
        skychangerUrl = val;
    }

    public String getSkychangerUrl() {
        return skychangerUrl;
    }

    /**
     * restorer is a third field alongside restorerUrl and RestorerUrlfull; all three are set and
     * read independently.
     */
    private String restorer;

    public void setrestorer(String val) {
        restorer = val;
    }

    public String getRestorer() {
        return restorer;
    }

    /**
     * The appOpenAd field is declared near the middle of the class; these two accessors are the
     * only code here that reads or writes it.
     */
    public void setAppOpenAd(String val) {
        appOpenAd = val;
    }

    public String getAppOpenAd() {
        return appOpenAd;
    }

}
