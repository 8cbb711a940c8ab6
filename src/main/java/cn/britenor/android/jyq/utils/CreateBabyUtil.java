/*
 * Builds count sample MyBaby entries with a fixed picture, name, brand, price and size. Only the
 * flaw flag varies (true at even indexes). Each entry stores the total count and takes
 * cellOrPurchase as its new flag. A count of zero or less gives an empty list.
 */
package cn.britenor.android.jyq.utils;

import cn.britenor.android.jyq.businessModel.baby.object.MyBaby;

import java.util.ArrayList;
import java.util.List;

public class CreateBabyUtil {

    public static List<MyBaby> getBabys(String countryName, int count, boolean cellOrPurchase) {
        List<MyBaby> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MyBaby myBaby = new MyBaby();
            myBaby.setCountryName(countryName);
            myBaby.setCount(count);
            myBaby.setPicUrl("http://pics.example/1119/baby/1462209257261521816225.jpeg@50p");
            myBaby.setBabyName("DragonWings 55410 比利时世界航空 A319-100 OO-SSI 1:400");
            myBaby.setBrandName("DragonWings");
            myBaby.setFlaw(i % 2 == 0);
            myBaby.setPrice("253.21");
            myBaby.setRegistNum("55410");
            myBaby.setSpecifications("1:400");
            myBaby.setSaleName("你大爷");
            myBaby.setNew(cellOrPurchase);
            list.add(myBaby);
        }
        return list;
    }
}
