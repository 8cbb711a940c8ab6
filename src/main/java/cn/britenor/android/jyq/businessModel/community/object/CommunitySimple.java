/*
 * Extends Community with an entry type int and a CommunityCreator. The creator is stored in field
 * ctUser but exposed through getCommunityCreator and setCommunityCreator.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class CommunitySimple extends Community implements Serializable {
    private int entryType;
    private CommunityCreator ctUser;

    public CommunityCreator getCommunityCreator() {
        return ctUser;
    }

    public void setCommunityCreator(CommunityCreator ctUser) {
        this.ctUser = ctUser;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
