/*
 * Holds install attribution sent to the server as a BaseRequest body, each field under its
 * SerializedName JSON key. The five referrer and source fields are public and assigned directly;
 * the other six are private and filled through setters.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.google.gson.annotations.SerializedName;

/** Reports where the install came from (Play referrer, AppsFlyer, Adjust) to the server. */
public class InstallParamsRequest extends BaseRequest {
  /**
   * A field that no caller assigns stays null.
   */
  @SerializedName("gp_referrer")
  public String mGpReferrer;
  @SerializedName("info_source")
  public String mInfoSource;
  @SerializedName("cpi_cost")
  public String mCpiCost;
  @SerializedName("adjust_referrer")
  public String mAdjustReferrer;
  @SerializedName("af_referrer")
  public String mAfReferrer;
  @SerializedName("cnl")
  private String cnl;
  @SerializedName("p_cnl")
  private String pCnl;
  @SerializedName("utm_campaign_name")
  private String utmCampaignName;
  @SerializedName("utm_medium_name")
  private String utmMediumName;
  @SerializedName("utm_creative_name")
  private String utmCreativeName;
  @SerializedName("fb_install_referrer")
  private String fbInstallReferrer;

  /**
   * Each setter only stores its argument as given; nothing is checked or trimmed.
   */
  public void setCnl(String cnl) {
    this.cnl = cnl;
  }

  public void setPCnl(String pCnl) {
    this.pCnl = pCnl;
  }

  public void setUtmCampaignName(String utmCampaignName) {
    this.utmCampaignName = utmCampaignName;
  }

  public void setUtmMediumName(String utmMediumName) {
    this.utmMediumName = utmMediumName;
  }

  public void setUtmCreativeName(String utmCreativeName) {
    this.utmCreativeName = utmCreativeName;
  }

  public void setFbInstallReferrer(String fbInstallReferrer) {
    this.fbInstallReferrer = fbInstallReferrer;
  }
}
