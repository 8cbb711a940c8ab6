/*
 * Serializable carrier of the profile fields gathered for registration or profile updates, with
 * public fields and defaults. Java serialization also needs the avatar's Photo type to be
 * serializable, or writing the object fails at runtime.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

public class UpdateUserInfoHelper implements Serializable {

  /**
   * Sex codes: 2 is the default for unset, 1 and 0 are the two set values.
   */
  public static final int SEX_UNDEFINED = 2;
  public static final int SEX_MAN = 1;
  public static final int SEX_GRIL = 0;

  public Photo avatar;
  /**
   * Most string fields default to "" rather than null; avatar and tpToken stay null until set.
   */
  public String mobile = "";
  public int sex = SEX_UNDEFINED;
  public String birthday = "";
  public int nationCode;//国别码
  public String nickName = "";
  public int countryId;//国籍
  public int provinceId;//省
  public int cityId; //市
  public int areaId; //区
  public String password = "";
  public int tpType;//第三方账号类型
  public String tpToken;//第三方账号标示
  public String signature = "";

}
