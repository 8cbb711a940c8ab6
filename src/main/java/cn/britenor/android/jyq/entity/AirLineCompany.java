/*
 * Serializable, read-only record for one airline company: an int id, cSimple, eSimple, the country
 * name, the IATA code and an int modelCount, with getters and no setters.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 航空公司
 */
public class AirLineCompany implements Serializable {

    private int id;
    private String cSimple;
    private String eSimple;
    private String countryName;
    private String IATA;
    private int modelCount;

    public int getId() {
        return id;
    }

    public String getcSimple() {
        return cSimple;
    }

    public String geteSimple() {
        return eSimple;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIATA() {
        return IATA;
    }

    public int getModelCount() {
        return modelCount;
    }
}
