/*
 * Serializable holder for install-source data: referrer strings, UTM fields, a cost value, an
 * info-source tag and two channel values. The constructor copies BaseConstant.channel() into both
 * mPCnl and mCnl; afterwards only mCnl can be changed. The four referrer fields start as empty
 * strings and all other fields start null, so callers reading a getter must expect either,
 * depending on the field. Getters and setters read and write the fields directly, with no
 * validation or copying.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.constant.BaseConstant;

import java.io.Serializable;

public class InstallInfoBean implements Serializable {
    /**
     * mGpReferrerUrl, mAdjustFbReferrer, mAdjustReferrer and mAfReferrer are the only fields
     * initialised to "", so their getters return "" rather than null until a setter replaces them
     * (a null passed to the setter is stored as null).
     */
    private String mGpReferrerUrl = "";       //Google Play referrer信息
    private String mAdjustFbReferrer = "";   //Adjust FB 安装来源信息
    private String mAdjustReferrer = "";     //Adjust 安装来源引荐信息
    private String mReferrerUrl;     //渠道信息
    private String mUtmCampaign;
    private String mUtmMedium;
    private String mUtmMediaSource;
    private String mUtmContent;
    private String mUtmCountry;
    private String mUtmSource;
    private String mCpiCost;
    private String mAfReferrer = "";

    private String mUtmCreativeId;
    private String mUtmCampaignName;
    private String mUtmMediumName;
    private String mUtmCreativeName;
    /**
     * 来源
     */
    private String mInfoSource;

    /**
     * Held separately from mUtmSource; nothing in this class copies one into the other, so each
     * must be set on its own.
     */
    private String mGpReferrerUtmSource;

    /**
     * 渠道号
     */
    private String mPCnl;

    /**
     * 渠道号，默认与 mPCnl 相同
     */
    private String mCnl;

    /**
     * Both channel fields come from the same call, so getCnl() and getPCnl() return the same value
     * until setCnl() is used.
     */
    public InstallInfoBean() {
        mPCnl = BaseConstant.channel();
        mCnl = mPCnl;
    }

    /**
     * 获取Google Play referrer信息
     */
    public String getGpReferrerUrl() {
        return mGpReferrerUrl;
    }

    public String getAdjustFbReferrer() {
        return mAdjustFbReferrer;
    }

    /**
     * 渠道信息
     */
    public String getReferrerUrl() {
        return mReferrerUrl;
    }


    public String getUtmCampaign(){
        return mUtmCampaign;
    }

    public String getUtmMedium(){
        return mUtmMedium;
    }
    public String getUtmMediaSource(){
        return mUtmMediaSource;
    }
    public String getUtmContent(){
        return mUtmContent;
    }
    public String getUtmCountry(){
        return mUtmCountry;
    }
    public String getUtmSource(){
        return mUtmSource;
    }

    public String getCpiCost(){
        return mCpiCost;
    }

    public String getAfReferrer() {
        return mAfReferrer;
    }

    public String getAdjustReferrer() {
        return mAdjustReferrer;
    }

    public String getCnl() {
        return mCnl;
    }

    /**
     * There is no setter for mPCnl, so this always returns the value captured in the constructor.
     */
    public String getPCnl() {
        return mPCnl;
    }

    public String getInfoSource() {
        return mInfoSource;
    }

    public String getGpReferrerUtmSource() {
        return mGpReferrerUtmSource;
    }

    public String getUtmCampaignName() {
        return mUtmCampaignName;
    }

    public String getUtmCreativeId() {
        return mUtmCreativeId;
    }

    public String getUtmMediumName() {
        return mUtmMediumName;
    }

    public String getUtmCreativeName() {
        return mUtmCreativeName;
    }

    public void setAdjustFbReferrer(String adjustFbReferrer) {
        mAdjustFbReferrer = adjustFbReferrer;
    }

    public void setAdjustReferrer(String adjustReferrer) {
        mAdjustReferrer = adjustReferrer;
    }

    public void setAfReferrer(String afReferrer) {
        mAfReferrer = afReferrer;
    }

    /**
     * Changes only mCnl: after setCnl("x"), getCnl() returns "x" while getPCnl() still returns the
     * constructor's BaseConstant.channel() value.
     */
    public void setCnl(String cnl) {
        mCnl = cnl;
    }

    public void setCpiCost(String cpiCost) {
        mCpiCost = cpiCost;
    }

    /**
     * Overwrites the "" default; passing null makes getGpReferrerUrl() return null from then on.
     */
    public void setGpReferrerUrl(String gpReferrerUrl) {
        mGpReferrerUrl = gpReferrerUrl;
    }

    public void setInfoSource(String infoSource) {
        mInfoSource = infoSource;
    }

    public void setReferrerUrl(String referrerUrl) {
        mReferrerUrl = referrerUrl;
    }

    public void setUtmCampaign(String utmCampaign) {
        mUtmCampaign = utmCampaign;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        mUtmCampaignName = utmCampaignName;
    }

    public void setUtmContent(String utmContent) {
        mUtmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        mUtmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        mUtmCreativeId = utmCreativeId;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        mUtmCreativeName = utmCreativeName;
    }

    public void setUtmMediaSource(String utmMediaSource) {
        mUtmMediaSource = utmMediaSource;
    }

    public void setUtmMedium(String utmMedium) {
        mUtmMedium = utmMedium;
    }

    public void setUtmMediumName(String utmMediumName) {
        mUtmMediumName = utmMediumName;
    }

    public void setUtmSource(String utmSource) {
        mUtmSource = utmSource;
    }

    public void setGpReferrerUtmSource(String gpReferrerUtmSource) {
        mGpReferrerUtmSource = gpReferrerUtmSource;
    }
}
