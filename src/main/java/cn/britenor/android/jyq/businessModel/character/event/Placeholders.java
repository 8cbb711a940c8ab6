/*
 * Defines an empty public class that has no members at all.
 */
package cn.britenor.android.jyq.businessModel.character.event;

public class Placeholders {
}
