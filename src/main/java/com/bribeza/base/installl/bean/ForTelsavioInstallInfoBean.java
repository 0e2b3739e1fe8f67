/*
 * Serializable holder for install-attribution values: a channel string plus a set of UTM fields.
 * The constructor seeds the channel from BaseConstant.channel(). Every other field starts null and
 * changes only through its setter. Each getter returns its field exactly as stored, with no checks
 * or defaults.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.constant.BaseConstant;

import java.io.Serializable;

public class ForTelsavioInstallInfoBean implements Serializable {
    private String mCnl;
    private String mUtmSource;
    private String mUtmMedium;
    private String mUtmContent;
    private String mUtmCountry;
    private String mUtmCampaign;

    private String mUtmCreativeId;
    /**
     * From here down, the fields are read and written only through accessors whose names keep the
     * m prefix (getmUtmCampaignNamem, setmUtmMediumSource and so on), while mUtmCreativeId above
     * uses the plain getUtmCreativeId/setUtmCreativeId pattern.
     */
    private String mUtmCampaignNamem;
    private String mUtmMediumSource;
    private String mUtmCreativeName;
    private String mUtmMediumName;

    /**
     * Only mCnl gets a value at construction, so a fresh bean reports the build channel and null
     * for every UTM getter until the matching setter runs.
     */
    public ForTelsavioInstallInfoBean(){
        mCnl = BaseConstant.channel();
    }
    public String getCnl() {
        return mCnl;
    }

    public String getUtmCampaign() {
        return mUtmCampaign;
    }

    public String getUtmContent() {
        return mUtmContent;
    }

    public String getUtmCountry() {
        return mUtmCountry;
    }

    public String getUtmCreativeId() {
        return mUtmCreativeId;
    }

    public String getUtmMedium() {
        return mUtmMedium;
    }

    public String getUtmSource() {
        return mUtmSource;
    }

    /**
     * Replaces the constructor's channel value outright; a null argument is stored as is.
     */
    public void setCnl(String cnl) {
        mCnl = cnl;
    }

    public void setUtmCampaign(String utmCampaign) {
        mUtmCampaign = utmCampaign;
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

    public void setUtmMedium(String utmMedium) {
        mUtmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        mUtmSource = utmSource;
    }

    public void setmUtmCampaignNamem(String mUtmCampaignNamem) {
        this.mUtmCampaignNamem = mUtmCampaignNamem;
    }

    public void setmUtmCreativeName(String mUtmCreativeName) {
        this.mUtmCreativeName = mUtmCreativeName;
    }

    public void setmUtmMediumName(String mUtmMediumName) {
        this.mUtmMediumName = mUtmMediumName;
    }

    public void setmUtmMediumSource(String mUtmMediumSource) {
        this.mUtmMediumSource = mUtmMediumSource;
    }

    public String getmUtmCampaignNamem() {
        return mUtmCampaignNamem;
    }

    public String getmUtmCreativeName() {
        return mUtmCreativeName;
    }

    public String getmUtmMediumName() {
        return mUtmMediumName;
    }

    public String getmUtmMediumSource() {
        return mUtmMediumSource;
    }
}
