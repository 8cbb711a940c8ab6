/*
 * Declares an empty class with no fields or methods.
 */
package cn.britenor.android.jyq.businessModel.market.event;

public class MarketSpare {

}
