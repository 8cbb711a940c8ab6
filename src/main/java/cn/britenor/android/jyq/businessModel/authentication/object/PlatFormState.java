/*
 * Holds a bound flag and a name for each of three platforms, as public serializable fields.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

import java.io.Serializable;

public class PlatFormState implements Serializable {
    public int isBoundWX;
    public String nameWX;
    public int isBoundQQ;
    public String nameQQ;
    public int isBoundWB;
    public String nameWB;
}
